/*
 * Holds one level per pillar area, written by each pillar's apply() and read by the navigation
 * views. PillarManager creates a single instance and NavigationController keeps the same
 * reference, so views see every update without copying.
 */
package com.obvivik.navigationarea;

public class PillarState {

    private NavigationPillar.Level scannerLevel;
    private NavigationPillar.Level performanceLevel;
    private NavigationPillar.Level privacyLevel;
    private NavigationPillar.Level antiTheftLevel;
    private NavigationPillar.Level drawerLevel;

    /**
     * Every level starts at NONE, so a view that reads the state before any pillar has applied
     * shows no indicator.
     */
    public PillarState() {
        this.scannerLevel = NavigationPillar.Level.NONE;
        this.performanceLevel = NavigationPillar.Level.NONE;
        this.privacyLevel = NavigationPillar.Level.NONE;
        this.antiTheftLevel = NavigationPillar.Level.NONE;
        this.drawerLevel = NavigationPillar.Level.NONE;
    }

    public NavigationPillar.Level getScannerLevel() {
        return scannerLevel;
    }

    public NavigationPillar.Level getPerformanceLevel() {
        return performanceLevel;
    }

    public void setScannerLevel(NavigationPillar.Level level) {
        scannerLevel = level;
    }

    public NavigationPillar.Level getPrivacyLevel() {
        return privacyLevel;
    }

    public void setPerformanceLevel(NavigationPillar.Level level) {
        performanceLevel = level;
    }

    public NavigationPillar.Level getAntiTheftLevel() {
        return antiTheftLevel;
    }

    public void setPrivacyLevel(NavigationPillar.Level level) {
        privacyLevel = level;
    }

    public NavigationPillar.Level getDrawerLevel() {
        return drawerLevel;
    }

    /**
     * Setters accept any value; PillarManager only passes a pillar's own level or NONE.
     */
    public void setAntiTheftLevel(NavigationPillar.Level level) {
        antiTheftLevel = level;
    }

    public void setDrawerLevel(NavigationPillar.Level level) {
        drawerLevel = level;
    }
}
