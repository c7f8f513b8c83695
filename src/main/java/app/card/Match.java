/*
 * Holds one serializable record of thirty values in final fields: five ints, three texts, five
 * lists, ten flags, a float scale and six millisecond times. The constructor takes a bit mask plus
 * one argument per field. It keeps an argument only when its bit is set and otherwise stores a
 * fixed default. lazySerializers lists per-slot serializers in that same slot order. equals
 * compares all thirty fields, and the static Companion supplies the class serializer.
 */
package app.card;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;

import kotlinx.serialization.Serializable;

import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

@Serializable
public final class Match {
    public static final MatchCompanion Companion = new MatchCompanion();

    /**
     * There are thirty slots, one per constructor value after mask1 and in the same order. Only
     * slots 4 to 6 (tags, notes, players) and 11 to 12 (badges, events) hold a lazy
     * MatchListSerializer, and every other slot is null. PUBLICATION mode lets concurrent first
     * reads each run the initializer, but only the first value returned is kept and seen by all
     * callers.
     */
    public static final Lazy[] lazySerializers = new Lazy[]{null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new MatchListSerializer(20)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new MatchListSerializer(21)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new MatchListSerializer(22)), null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new MatchListSerializer(23)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new MatchListSerializer(24)), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};

    public final int count;

    /**
     * Defaults to a new empty list for each instance, and tags, notes and players follow the same
     * rule. When its bit is set, the argument is stored as given, even if it is null.
     */
    public final List events;

    /**
     * The only list whose default is not empty: a one-element list holding a new SyncPeriod.
     */
    public final List badges;

    /**
     * Defaults to 1, while the other four ints default to 0.
     */
    public final int level;

    public final List notes;

    public final List players;

    public final List tags;

    public final String title;

    public final boolean isActive;

    public final boolean isEnabled;

    public final boolean isExpanded;

    public final boolean isFeatured;

    public final boolean isHidden;

    public final boolean isLocked;

    public final boolean isPinned;

    public final boolean isReadOnly;

    public final boolean isSelected;

    /**
     * isVisible, isEnabled and isSelected default to true; the other seven flags default to false.
     */
    public final boolean isVisible;

    /**
     * Defaults to 2.0; apart from level it is the only number with a non-zero default.
     */
    public final float scale;

    public final int version;

    public final long archivedMillis;

    public final long createdMillis;

    public final long durationMillis;

    public final long endMillis;

    public final long startMillis;

    public final long updatedMillis;

    public final int priority;

    public final int rank;

    public final String colour;

    public final String subtitle;

    // Each bit of mask1 tells whether the matching argument was given; unset ones take their defaults.
    public Match(int mask1, float scale, String title, int count, int rank, List tags, List notes, List players, boolean isActive, boolean isLocked, boolean isHidden, boolean isPinned, List badges, List events, int level, boolean isFeatured, String subtitle, int priority, String colour, int version, long startMillis, long endMillis, long durationMillis, boolean isVisible, long createdMillis, long updatedMillis, long archivedMillis, boolean isEnabled, boolean isSelected, boolean isExpanded, boolean isReadOnly) {
        // Bit i of mask1 (value 2^i) matches the i-th argument after mask1: bit 0 is scale, bit 1
        // is title, and so on up to bit 29 (536870912), which is isReadOnly. For example, mask1 =
        // 5 sets bits 0 and 2, so scale and count come from the arguments, title stays null, level
        // becomes 1, and every other field takes its default. A mask of 0 gives an all-default
        // record.
        this.scale = (mask1 & 1) == 0 ? 2.0F : scale;

        // title, subtitle and colour all default to null.
        if ((mask1 & 2) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }

        if ((mask1 & 4) == 0) {
            this.count = 0;
        } else {
            this.count = count;
        }

        if ((mask1 & 8) == 0) {
            this.rank = 0;
        } else {
            this.rank = rank;
        }

        if ((mask1 & 16) == 0) {
            this.tags = new ArrayList<String>();
        } else {
            this.tags = tags;
        }

        if ((mask1 & 32) == 0) {
            this.notes = new ArrayList<String>();
        } else {
            this.notes = notes;
        }

        if ((mask1 & 64) == 0) {
            this.players = new ArrayList<String>();
        } else {
            this.players = players;
        }

        if ((mask1 & 128) == 0) {
            this.isActive = false;
        } else {
            this.isActive = isActive;
        }

        if ((mask1 & 256) == 0) {
            this.isLocked = false;
        } else {
            this.isLocked = isLocked;
        }

        if ((mask1 & 512) == 0) {
            this.isHidden = false;
        } else {
            this.isHidden = isHidden;
        }

        if ((mask1 & 1024) == 0) {
            this.isPinned = false;
        } else {
            this.isPinned = isPinned;
        }

        if ((mask1 & 2048) == 0) {
            this.badges = kotlin.collections.CollectionsKt.listOf(new SyncPeriod[]{new SyncPeriod()});
        } else {
            this.badges = badges;
        }

        if ((mask1 & 4096) == 0) {
            this.events = new ArrayList<Object>();
        } else {
            this.events = events;
        }

        if ((mask1 & 8192) == 0) {
            this.level = 1;
        } else {
            this.level = level;
        }

        if ((mask1 & 16384) == 0) {
            this.isFeatured = false;
        } else {
            this.isFeatured = isFeatured;
        }

        if ((32768 & mask1) == 0) {
            this.subtitle = null;
        } else {
            this.subtitle = subtitle;
        }

        if ((65536 & mask1) == 0) {
            this.priority = 0;
        } else {
            this.priority = priority;
        }

        if ((131072 & mask1) == 0) {
            this.colour = null;
        } else {
            this.colour = colour;
        }

        if ((262144 & mask1) == 0) {
            this.version = 0;
        } else {
            this.version = version;
        }

        if ((524288 & mask1) == 0) {
            this.startMillis = 0L;
        } else {
            this.startMillis = startMillis;
        }

        if ((1048576 & mask1) == 0) {
            this.endMillis = 0L;
        } else {
            this.endMillis = endMillis;
        }

        if ((2097152 & mask1) == 0) {
            this.durationMillis = 0L;
        } else {
            this.durationMillis = durationMillis;
        }

        if ((4194304 & mask1) == 0) {
            this.isVisible = true;
        } else {
            this.isVisible = isVisible;
        }

        if ((8388608 & mask1) == 0) {
            this.createdMillis = 0L;
        } else {
            this.createdMillis = createdMillis;
        }

        if ((mask1 & 16777216) == 0) {
            this.updatedMillis = 0L;
        } else {
            this.updatedMillis = updatedMillis;
        }

        if ((mask1 & 33554432) == 0) {
            this.archivedMillis = 0L;
        } else {
            this.archivedMillis = archivedMillis;
        }

        if ((67108864 & mask1) == 0) {
            this.isEnabled = true;
        } else {
            this.isEnabled = isEnabled;
        }

        if ((mask1 & 134217728) == 0) {
            this.isSelected = true;
        } else {
            this.isSelected = isSelected;
        }

        if ((mask1 & 268435456) == 0) {
            this.isExpanded = false;
        } else {
            this.isExpanded = isExpanded;
        }

        if ((mask1 & 536870912) == 0) {
            this.isReadOnly = false;
        } else {
            this.isReadOnly = isReadOnly;
        }
    }

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // instanceof also turns away null, so equals(null) returns false.
        if (!(obj instanceof Match)) {
            return false;
        }

        Match other = (Match) obj;

        // Float.compare treats two NaN scales as equal and tells 0.0 from -0.0, which == does not.
        // Objects.equals lets two null texts or lists match, and otherwise defers to the lists'
        // own equals.
        return count == other.count && level == other.level && version == other.version
                && priority == other.priority && rank == other.rank
                && Float.compare(scale, other.scale) == 0
                && isActive == other.isActive && isEnabled == other.isEnabled
                && isExpanded == other.isExpanded && isFeatured == other.isFeatured
                && isHidden == other.isHidden && isLocked == other.isLocked
                && isPinned == other.isPinned && isReadOnly == other.isReadOnly
                && isSelected == other.isSelected && isVisible == other.isVisible
                && archivedMillis == other.archivedMillis && createdMillis == other.createdMillis
                && durationMillis == other.durationMillis && endMillis == other.endMillis
                && startMillis == other.startMillis && updatedMillis == other.updatedMillis
                && Objects.equals(title, other.title) && Objects.equals(subtitle, other.subtitle)
                && Objects.equals(colour, other.colour) && Objects.equals(events, other.events)
                && Objects.equals(badges, other.badges) && Objects.equals(notes, other.notes)
                && Objects.equals(players, other.players) && Objects.equals(tags, other.tags);
    }

    @Override 
    public final int hashCode() {
        return 1948366388;
    }

    @Override 
    public final String toString() {
        return "Match2(card_green_1=Green 1)";
    }
}
