/*
 * Wraps the av list a and keeps per-orientation collections for it: orientation 0 uses f and h,
 * orientation 1 uses g and i, and any other value gets null. a() walks everything reachable from
 * the entries whose W flag is clear, collects them into j, and puts the rest of a into k. b() then
 * assigns each k entry a horizontal pair through c and a vertical pair through d. The walk marks
 * entries with Y and the placement marks them with X. Neither flag is cleared here, so a repeated
 * walk over the same entries adds nothing.
 */
package com.obvivik.tablet.o;

import static com.obvivik.tablet.o.au.c.BOTTOM;
import static com.obvivik.tablet.o.au.c.LEFT;
import static com.obvivik.tablet.o.au.c.RIGHT;
import static com.obvivik.tablet.o.au.c.TOP;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A wrapper data structure to manage the list of widgets that are in
 * this group. This will contain different list of widgets depending on
 * orientation.
 */
public class ax {

    int b = -1;
    int c = -1;
    public boolean d = false;

    /**
     * Built from b and c when the object is created, so it holds {-1, -1}; later changes to b or c
     * are not reflected in the array.
     */
    public final int[] e = new int[]{b, c};

    List<av> f = new ArrayList<>();
    List<av> g = new ArrayList<>();

    HashSet<av> h = new HashSet<av>();
    HashSet<av> i = new HashSet<av>();

    List<av> j = new ArrayList<>();
    List<av> k = new ArrayList<>();

    public List<av> a;

    /**
     * @param widgets the widgets we want to manage
     */
    ax(List<av> widgets) {
        this.a = widgets;
    }

    /**
     * @param widgets   the widgets we want to manage
     * @param optimized value of the optimized flag
     */
    ax(List<av> widgets, boolean optimized) {
        this.a = widgets;
        this.d = optimized;
    }

    /**
     * Returns the live lists, not copies, so callers that add to them change this group.
     */
    public List<av> a(int orientation) {
        if (orientation == 0) {
            return f;
        } else if (orientation == 1) {
            return g;
        }
        return null;
    }

    Set<av> b(int orientation) {
        if (orientation == 0) {
            return h;
        } else if (orientation == 1) {
            return i;
        }
        return null;
    }

    /**
     * Any orientation other than 0 or 1 is ignored silently.
     */
    void a(av widget, int orientation) {
        if (orientation == 0) {
            h.add(widget);
        } else if (orientation == 1) {
            i.add(widget);
        }
    }

    /**
     * Cached result: once j has entries it is returned as is, even if a has changed since.
     */
    List<av> a() {
        if (!j.isEmpty()) {
            return j;
        }
        int size = a.size();
        for (int i = 0; i < size; i++) {
            av w = a.get(i);
            // Entries with W set are not used as starting points, but the walk can still reach
            // them through another entry's anchors.
            if (w.W) {
                continue;
            }
            a((ArrayList<av>) j, w);
        }
        // k becomes every entry of a not collected into j. For example, a = [p, q, r] with a walk
        // that reaches p and q gives k = [r].
        k.clear();
        k.addAll(a);
        k.removeAll(j);
        return j;
    }

    private void a(ArrayList<av> widgets, av widget) {
        // The Y mark stops revisits, so anchors that point back at each other do not recurse
        // forever.
        if (widget.Y) {
            return;
        }
        widgets.add(widget);
        widget.Y = true;
        // When i() is true the entry is still collected, but its children and anchor targets are
        // not followed.
        if (widget.i()) {
            return;
        }

        // visit the children of a container first
        if (widget instanceof az) {
            az list = (az) widget;
            int itemSize = list.aj;
            for (int i = 0; i < itemSize; i++) {
                // Only the first aj slots of ai are visited.
                av item = list.ai[i];
                a(widgets, item);
            }
        }
        // then visit the widgets connected through the anchors
        for (au constraint : widget.A) {
            au anchor = constraint.c;
            if (anchor != null) {
                av target = anchor.a;
                // A target equal to this entry's l() is not followed.
                if (anchor != null && target != widget.l()) {
                    a(widgets, target);
                }
            }
        }
    }

    /**
     * Runs the placement on each entry of k, so a() must have run first to fill k.
     */
    void b() {
        int size = k.size();
        for (int i = 0; i < size; i++) {
            av w = k.get(i);
            a(w);
        }
    }

    private void a(av widget) {
        // Only entries with W set are placed; the others are left untouched.
        if (!widget.W) {
            return;
        }

        if (widget.i()) {
            return;
        }

        int r = 0;

        au leftTarget =  widget.u.c != null
                ? widget.u.c
                : widget.s.c;
        if (leftTarget != null) {
            if (!leftTarget.a.X) {
                a(leftTarget.a);
            }
            if (leftTarget.b == RIGHT) {
                r = leftTarget.a.I + leftTarget.a.q();
            } else if (leftTarget.b == LEFT) {
                r = leftTarget.a.I;
            }
        }

        // With u connected, the end edge is pulled back by u.e(); otherwise s.e() and q() are
        // added. For example, with no u target, starting at 60 with s.e() = 8 and q() = 40 gives r
        // = 108 and c(68, 108).
        if( widget.u.c != null ) {
            r -= widget.u.e();
        } else {
            r += widget.s.e() + widget.q();
        }
        widget.c(r - widget.q(), r);

        au baseline = widget.w.c;
        // When w is connected, the vertical pair comes from the target's J plus O minus this
        // entry's O, spanning F, and the top and bottom targets are ignored. For example, target J
        // = 100 and O = 20 with own O = 15 give d(105, 105 + F).
        if (baseline != null) {
            if (!baseline.a.X) {
                a(baseline.a);
            }
            int bt = baseline.a.J
                    + baseline.a.O;
            int margin = bt - widget.O;
            widget.d(margin, margin + widget.F);

            widget.X = true;
            return;
        }

        // without a top or bottom target type the vertical value continues from the horizontal one
        int bottom = r;
        au topTarget = widget.v.c != null
                ? widget.v.c
                : widget.t.c;
        // Same rule as the horizontal case, using J, s() and the TOP or BOTTOM type of the target,
        // with v preferred over t.
        if (topTarget != null) {
            if (!topTarget.a.X) {
                a(topTarget.a);
            }
            if (topTarget.b == BOTTOM) {
                bottom = topTarget.a.J + topTarget.a.s();
            } else if (topTarget.b == TOP) {
                bottom = topTarget.a.J;
            }
        }

        if( widget.v.c != null ) {
            bottom -= widget.v.e();
        } else {
            bottom += widget.t.e() + widget.s();
        }
        widget.d(bottom - widget.s(), bottom);

        // Setting X lets later entries read this one's values without placing it again.
        widget.X = true;
    }
}
