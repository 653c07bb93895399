package com.garlanix.tg.parent.enums;

import com.garlanix.tg.parent.R;

/**
 * Screen transitions: the enter animation of the new screen and the exit animation of the old one
 * (0 = none). Passed to the started screen as the "transition_animation" extra (its ordinal).
 */
public enum ActivityTransition {
    /**
     * The new screen slides up from the bottom while the old one stays in place.
     */
    DOWN_TO_UP(R.anim.push_in_from_bottom, 0);

    public final int inAnimId;
    public final int outAnimId;

    ActivityTransition(int inAnimId, int outAnimId) {
        this.inAnimId = inAnimId;
        this.outAnimId = outAnimId;
    }
}
