package app.velroto.avg.com.fastcharging;

import java.util.Collections;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Milestone buckets for the charging screen counters (impressions, days of use). Keys iterate in
 * ascending order; each key maps to the label of the bucket that starts at it.
 */
public final class MilestoneTable {

    public static final SortedMap<Integer, String> milestones;

    static {
        TreeMap<Integer, String> table = new TreeMap<>();
        table.put(1, "1+");
        table.put(5, "5+");
        table.put(10, "10+");
        table.put(25, "25+");
        table.put(50, "50+");
        table.put(100, "100+");
        table.put(250, "250+");
        table.put(500, "500+");
        table.put(1000, "1000+");
        milestones = Collections.unmodifiableSortedMap(table);
    }

    private MilestoneTable() {
    }
}
