package com.ixvozo.resources;

/**
 * Resource ids the toolkit reads by name.
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    /**
     * The toolkit's property files (res/raw).
     */
    public static final class LicenseKeyIds {
        /** additional.properties: the test-server and licence-change switches of ToolkitProperties. */
        public static final int additional = R.raw.additional;
    }
}
