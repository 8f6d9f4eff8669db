/*
 * Writes and reads save data through RecordData, ConfigData and the SFileWrite/SFileRead streams
 * beneath them, in the Robolectric app's private files. The tests check file sizes, full round
 * trips, failed loads that leave fields untouched, and the big-endian byte layout.
 */
package net.privovik.sushitycoonlite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Job 18: the record (76 bytes) and the config (1 byte) round-trip through SFileWrite/SFileRead.
@RunWith(RobolectricTestRunner.class)
public class SaveFilesTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void recordAndConfigRoundTripInTheirLayouts() throws Exception {
		RecordData record = new RecordData(context);
		record.scoreDay = 12;
		record.totalMoney = 1234567;
		record.nowDay = 7;
		record.grade = new int[] {2, 1, 3, 2, 1, 1, 2, 1};
		record.maxGrade = new int[] {2, 2, 3, 3, 3, 1, 2, 2};
		assertTrue(record.save("rec.dat"));
		File file = context.getFileStreamPath("rec.dat");
		// The record's file size is fixed at 76 bytes, whatever the values.
		assertEquals(76, file.length());

		RecordData loaded = new RecordData(context);
		assertTrue(loaded.load("rec.dat"));
		assertEquals(12, loaded.scoreDay);
		assertEquals(1234567, loaded.totalMoney);
		assertEquals(7, loaded.nowDay);
		assertArrayEquals(record.grade, loaded.grade);
		assertArrayEquals(record.maxGrade, loaded.maxGrade);

		ConfigData config = new ConfigData(context);
		// Both values are tried, and back starts opposite each time, so a load that does nothing
		// can't pass.
		for (boolean on : new boolean[] {false, true}) {
			config.soundOn = on;
			assertTrue(config.save("cfg.dat"));
			assertEquals(1, context.getFileStreamPath("cfg.dat").length());
			ConfigData back = new ConfigData(context);
			back.soundOn = !on;
			assertTrue(back.load("cfg.dat"));
			assertEquals(on, back.soundOn);
		}
	}

	@Test
	public void missingOrShortFilesDoNotLoad() throws Exception {
		assertFalse(new RecordData(context).load("none.dat"));
		ConfigData config = new ConfigData(context);
		config.soundOn = true;
		// A failed load leaves soundOn as it was.
		assertFalse(config.load("none.dat"));
		assertTrue(config.soundOn);

		FileOutputStream out = context.openFileOutput("short.dat", Context.MODE_PRIVATE);
		// 40 zero bytes are fewer than a record's 76, so the load fails.
		out.write(new byte[40]);
		out.close();
		assertFalse(new RecordData(context).load("short.dat"));
		out = context.openFileOutput("empty.dat", Context.MODE_PRIVATE);
		out.close();
		assertFalse(config.load("empty.dat"));
	}

	@Test
	public void fileFormatsAreBigEndianWithOneByteBooleans() throws Exception {
		SFileWrite out = new SFileWrite(context);
		assertTrue(out.wOpenF("f.dat"));
		out.writeIA(new int[] {258, -2});
		out.writeB(true);
		out.writeBy((byte) 2);
		out.writeS((short) -3);
		out.writeL(0x0102030405060708L);
		out.writeS("sushi");
		out.writeS("");
		out.close();

		SFileRead in = new SFileRead(context);
		assertTrue(in.rOpenF("f.dat"));
		// Big-endian bytes: 258 is 0,0,1,2; -2 is four bytes ending in -2; true is 1; the byte 2
		// follows; short -3 is -1,-3.
		assertArrayEquals(new byte[] {0, 0, 1, 2, -1, -1, -1, -2, 1, 2, -1, -3}, java.util.Arrays.copyOf(in.data, 12));
		int[] ints = new int[2];
		in.readIA(ints);
		assertArrayEquals(new int[] {258, -2}, ints);
		assertTrue(in.readB());
		// The byte 2 written with writeBy reads back as false.
		assertFalse(in.readB());
		assertEquals(-3, in.readS());
		assertEquals(0x0102030405060708L, in.readL());
		assertEquals("sushi", in.readString());
		// An empty string written reads back as null, not "".
		assertEquals(null, in.readString());
		// Once every value is read, count equals os.
		assertEquals(in.count, in.os);
		in.close();
	}
}
