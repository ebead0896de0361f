/*
 * Keeps one anchor, s when orientation is 1 and t otherwise, as the only entry of B and of every
 * slot in A. It places that anchor relative to the av returned by l() by one of three exclusive
 * modes: guideBegin, guideEnd or guidePercent. setOrientation and the three setters fix the anchor
 * and the mode. b writes the offset against the parent's own anchors, a(am) states the same mode
 * as calls on the am system, and c(am) passes system.b of the anchor on through h or i. All three
 * read the current anchor and mode, so those must be set first.
 */
package com.obvivik.tablet.billing;

import com.obvivik.tablet.billing.am;
import com.obvivik.tablet.billing.ap;
import com.obvivik.tablet.billing.au;
import com.obvivik.tablet.billing.av;
import com.obvivik.tablet.billing.aw;
import com.obvivik.tablet.billing.bb;

import java.util.ArrayList;

/**
 * Invisible horizontal or vertical guide, placed at a fixed offset from the start or the end of
 * its parent or at a percentage of the parent's size.
 */
public class Guideline extends av {
    protected float guidePercent = -1;
    protected int guideBegin = -1;
    protected int guideEnd = -1;
    // 1 is vertical (guide on the left anchor), 0 is horizontal (guide on the top anchor)
    private int orientation = 0;
    private boolean percentFlag = false;
    private int offset = 0;
    private bb node = new bb();
    private int size = 8;
    private au anchor = t;

    //--------------------------------------------
    // Construction
    //--------------------------------------------

    public Guideline() {
        // Built for orientation 0, so t stays the anchor until setOrientation(1) is called.
        this.B.clear();
        this.B.add(this.anchor);
        final int len = this.A.length;

        for (int i = 0; i < len; i++) {
            this.A[i] = this.anchor;
        }
    }

    public void setOrientation(int orientation) {
        // Setting the current orientation again returns early and leaves B and A as they are.
        if (this.orientation == orientation) {
            return;
        }

        this.orientation = orientation;
        this.B.clear();

        // Orientation 1 selects s and any other value selects t; B and A are then rebuilt the same
        // way the constructor builds them.
        if (this.orientation == 1) {
            this.anchor = s;
        } else {
            this.anchor = t;
        }

        this.B.add(this.anchor);
        final int len = this.A.length;

        for (int i = 0; i < len; i++) {
            this.A[i] = this.anchor;
        }
    }

    public int getOrientation() {
        return orientation;
    }


    @Override
    public au a(au.c anchorType) {
        // Answers only along the guide's own axis. LEFT or RIGHT give the anchor when orientation
        // is 1, and TOP or BOTTOM give it when orientation is 0. The centre, baseline and NONE
        // types give null, and a side on the other axis breaks out of the switch into the
        // AssertionError naming that type.
        switch (anchorType) {
            case LEFT:
            case RIGHT: {
                if (this.orientation == 1) {
                    return this.anchor;
                }

                break;
            }
            case TOP:
            case BOTTOM: {
                if (this.orientation == 0) {
                    return this.anchor;
                }

                break;
            }
            case BASELINE:
            case CENTER:
            case CENTER_X:
            case CENTER_Y:
            case NONE: {
                return null;
            }
        }

        throw new AssertionError(anchorType.name());
    }

    @Override
    public ArrayList<au> D() {
        return this.B;
    }

    /**
     * Each setter resets the other two fields to -1, so at most one mode is active, and a value of
     * -1 or less is ignored. Example: setGuideBegin(16) followed by setGuidePercent(0.5f) leaves
     * guidePercent at 0.5 and both offsets at -1.
     */
    public void setGuidePercent(float ratio) {
        if (ratio > -1) {
            this.guidePercent = ratio;
            this.guideBegin = -1;
            this.guideEnd = -1;
        }
    }

    public void setGuideBegin(int offset) {
        if (offset > -1) {
            this.guidePercent = -1;
            this.guideBegin = offset;
            this.guideEnd = -1;
        }
    }

    public void setGuideEnd(int offset) {
        if (offset > -1) {
            this.guidePercent = -1;
            this.guideBegin = -1;
            this.guideEnd = offset;
        }
    }


    @Override
    public void b(int axis) {
        av parent = l();

        // Without a parent from l(), nothing is written.
        if (parent == null) {
            return;
        }

        if (getOrientation() == 1) {
            this.t.a().a(1, parent.t.a(), 0);
            this.v.a().a(1, parent.t.a(), 0);

            if (this.guideBegin != -1) {
                this.s.a().a(1, parent.s.a(), this.guideBegin);
                this.u.a().a(1, parent.s.a(), this.guideBegin);
            } else if (this.guideEnd != -1) {
                // guideEnd is written as a negative offset against parent.u.a(), so guideEnd 24
                // gives -24.
                this.s.a().a(1, parent.u.a(), -this.guideEnd);
                this.u.a().a(1, parent.u.a(), -this.guideEnd);
            } else if (this.guidePercent != -1
                    && parent.G() == av.a.FIXED) {
                // Percent mode applies only when parent.G() is av.a.FIXED. The product is
                // truncated by the int cast: for example, E 401 with guidePercent 0.25 gives 100.
                int width = (int) (parent.E * this.guidePercent);
                this.s.a().a(1, parent.s.a(), width);
                this.u.a().a(1, parent.s.a(), width);
            }
        } else {
            this.s.a().a(1, parent.s.a(), 0);
            this.u.a().a(1, parent.s.a(), 0);

            if (this.guideBegin != -1) {
                this.t.a().a(1, parent.t.a(), this.guideBegin);
                this.v.a().a(1, parent.t.a(), this.guideBegin);
            } else if (this.guideEnd != -1) {
                this.t.a().a(1, parent.v.a(), -this.guideEnd);
                this.v.a().a(1, parent.v.a(), -this.guideEnd);
            } else if (this.guidePercent != -1
                    && parent.H() == av.a.FIXED) {
                int height = (int) (parent.F * this.guidePercent);
                this.t.a().a(1, parent.t.a(), height);
                this.v.a().a(1, parent.t.a(), height);
            }
        }

    }

    @Override
    public void a(am system) {
        aw parent = (aw) l();

        if (parent == null) {
            return;
        }

        au left = parent.a(au.c.LEFT);
        au right = parent.a(au.c.RIGHT);
        av widget = this.D;
        // constrainedToParent holds when D is set and its C entry for the guide's axis, index 0 or
        // 1, is WRAP_CONTENT; only then are the extra system.a calls made.
        boolean constrainedToParent = widget != null && (widget.C[0] == av.a.WRAP_CONTENT);

        // Orientation 0 swaps in the parent's TOP and BOTTOM anchors and checks C[1] instead of
        // C[0].
        if (this.orientation == 0) {
            left = parent.a(au.c.TOP);
            right = parent.a(au.c.BOTTOM);
            widget = this.D;
            constrainedToParent = widget != null && (widget.C[1] == av.a.WRAP_CONTENT);
        }

        if (this.guideBegin != -1) {
            ap variable = system.a(this.anchor);
            system.c(variable, system.a(left), this.guideBegin, 6);

            if (constrainedToParent) {
                system.a(system.a(right), variable, 0, 5);
            }
        } else if (this.guideEnd != -1) {
            ap variable = system.a(this.anchor);
            ap parentRight = system.a(right);
            system.c(variable, parentRight, -this.guideEnd, 6);

            if (constrainedToParent) {
                system.a(variable, system.a(left), 0, 5);
                system.a(parentRight, variable, 0, 5);
            }
        } else if (this.guidePercent != -1) {
            system.a(am.a(system, system.a(this.anchor), system.a(left), system.a(right), this.guidePercent, this.percentFlag));
        }

    }

    @Override
    public void c(am system) {
        if (this.l() == null) ;
        else {
            int direction = system.b(this.anchor);

            // The value system.b gives for the anchor goes to h with orientation 1 and to i
            // otherwise. The parent's s() or q() goes to k or j, and the remaining two calls get
            // 0.
            if (this.orientation == 1) {
                this.h(direction);
                this.i(0);
                this.k(this.l().s());
                this.j(0);
            } else {
                this.h(0);
                this.i(direction);
                this.j(this.l().q());
                this.k(0);
            }
        }
    }

    @Override
    public boolean a() {
        return true;
    }

}
