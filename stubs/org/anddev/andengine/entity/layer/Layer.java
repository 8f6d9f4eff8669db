// Stand-in for AndEngine (org.anddev.andengine), an engine and renderer served by no registry: only the
// members the game calls, written from the game's calls. It draws nothing.
package org.anddev.andengine.entity.layer;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;

public class Layer {
	private final ArrayList<Entity> mEntities = new ArrayList<Entity>();

	public void addEntity(final Entity pEntity) {
		mEntities.add(pEntity);
	}

	public boolean removeEntity(final Entity pEntity) {
		return mEntities.remove(pEntity);
	}

	public int getEntityCount() {
		return mEntities.size();
	}

	public Entity getEntity(final int pIndex) {
		return mEntities.get(pIndex);
	}
}
