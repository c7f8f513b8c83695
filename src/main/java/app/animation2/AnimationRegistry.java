/*
 * Maps int ids to animation entries and keeps a duration field that defaults to 300. addAnimation
 * builds an entry from the initial value and AnimationConfig.DEFAULT, stores it under the id and
 * returns it.
 */
package app.animation2;

import intmap.Defaults;
import intmap.IntMap;

public final class AnimationRegistry {
    public int durationMillis = 300;
    public final IntMap listeners;

    public AnimationRegistry() {
        IntMap empty = Defaults.EMPTY;
        this.listeners = new IntMap();
    }

    public final AnimationEntry addAnimation(int id, Object initialValue) {
        AnimationEntry animationEntry = new AnimationEntry(initialValue, AnimationConfig.DEFAULT);
        this.listeners.put(id, animationEntry);
        return animationEntry;
    }
}
