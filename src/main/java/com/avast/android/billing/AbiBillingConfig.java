/*
 * Immutable holder for every billing setting. Instances are created only through the nested
 * builder, which rejects null for required fields as soon as they are set and lists every required
 * field still unset when build is called. equals accepts any BillingConfig and compares field by
 * field through the other object's getters, and hashCode mixes the same fields in the same order.
 * Optional fields may be null and get explicit null handling in both. The required fields are
 * guaranteed non-null by build and are dereferenced directly.
 */
package com.avast.android.billing;

import android.app.Application;

import com.obvivik.tablet.billing.CandidateSelector;
import com.obvivik.tablet.billing.LicenseInfoListener;
import com.obvivik.tablet.billing.OffersListener;
import com.obvivik.tablet.billing.ScreenMode;
import com.obvivik.tablet.billing.Tracker;
import com.avast.android.billing.api.model.menu.MenuItemClickListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

/**
 * Configuration object holding the settings of the billing components.
 */

final class AbiBillingConfig extends BillingConfig {

    /**
     * The constructor checks nothing, so the non-null guarantee for required fields comes entirely
     * from the builder.
     */
    private final Application application;
    private final String guid;
    private final String edition;
    private final String family;
    private final String userAgentHeader;
    private final String version;
    private final ScreenMode logLevel;
    private final List<String> features;
    private final List<String> proFeatures;
    /**
     * Boxed because the builder uses null to mean unset; BillingController unboxes these in its
     * TTL getters.
     */
    private final Long ttlOffers;
    private final Long ttlLicense;
    /**
     * Passed to the license loader in BillingController.startLicenseLoad.
     */
    private final boolean useStage;
    private final Tracker tracker;
    /**
     * Exposed through isUseLicenseServer.
     */
    private final boolean useAvgLicenseServer;
    private final String avgProduct;
    private final MenuItemClickListener menuExtensionController;
    private final OffersListener avastAccountConnection;
    private final LicenseInfoListener burgerConfigController;
    /**
     * Primitive here; only the builder's Integer copy can be null, and only while it is unset.
     */
    private final int licenseTrackingCustomDimensionIndex;
    private final FirebaseAnalytics firebaseAnalytics;
    /**
     * Read by BillingSettingsAdapter.getSelector.
     */
    private final CandidateSelector licensePicker;

    /**
     * Private, so instances come only from the builder. The arguments follow the field order, and
     * swapping two arguments of the same type would still compile.
     */
    private AbiBillingConfig(Application application, String guid, String edition, String family, String userAgentHeader, String version, ScreenMode logLevel, List<String> features, List<String> proFeatures, Long ttlOffers, Long ttlLicense, boolean useStage, Tracker tracker, boolean useAvgLicenseServer, String avgProduct, MenuItemClickListener menuExtensionController, OffersListener avastAccountConnection, LicenseInfoListener burgerConfigController, int licenseTrackingCustomDimensionIndex, FirebaseAnalytics firebaseAnalytics, CandidateSelector licensePicker) {
        this.application = application;
        this.guid = guid;
        this.edition = edition;
        this.family = family;
        this.userAgentHeader = userAgentHeader;
        this.version = version;
        this.logLevel = logLevel;
        this.features = features;
        this.proFeatures = proFeatures;
        this.ttlOffers = ttlOffers;
        this.ttlLicense = ttlLicense;
        this.useStage = useStage;
        this.tracker = tracker;
        this.useAvgLicenseServer = useAvgLicenseServer;
        this.avgProduct = avgProduct;
        this.menuExtensionController = menuExtensionController;
        this.avastAccountConnection = avastAccountConnection;
        this.burgerConfigController = burgerConfigController;
        this.licenseTrackingCustomDimensionIndex = licenseTrackingCustomDimensionIndex;
        this.firebaseAnalytics = firebaseAnalytics;
        this.licensePicker = licensePicker;
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public String getGuid() {
        return guid;
    }

    @Override
    public String getEdition() {
        return edition;
    }

    @Override
    public String getFamily() {
        return family;
    }

    @Override
    public String getUserAgentHeader() {
        return userAgentHeader;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public ScreenMode getLogLevel() {
        return logLevel;
    }

    @Override
    public List<String> getFeatures() {
        return features;
    }

    @Override
    public List<String> getProFeatures() {
        return proFeatures;
    }

    @Override
    public Long getTtlOffers() {
        return ttlOffers;
    }

    @Override
    public Long getTtlLicense() {
        return ttlLicense;
    }

    @Override
    public boolean isUseStage() {
        return useStage;
    }

    @Override
    public Tracker getTracker() {
        return tracker;
    }

    @Override
    public boolean isUseLicenseServer() {
        // Returns the useAvgLicenseServer flag; equals compares it with the other config's isUseLicenseServer
        // to match.
        return useAvgLicenseServer;
    }

    @Override
    public String getProduct() {
        return avgProduct;
    }

    @Override
    public MenuItemClickListener getMenuExtensionController() {
        return menuExtensionController;
    }

    @Override
    public OffersListener getAccountConnection() {
        return avastAccountConnection;
    }

    @Override
    public LicenseInfoListener getBurgerConfigController() {
        return burgerConfigController;
    }

    @Override
    public int getLicenseTrackingCustomDimensionIndex() {
        return licenseTrackingCustomDimensionIndex;
    }

    @Override
    public FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    @Override
    public CandidateSelector getLicensePicker() {
        return licensePicker;
    }

    @Override
    public String toString() {
        // Prints every field, including the toString output of the application and the listener
        // objects.
        return "ABIConfig{" +
                "application=" + application +
                ", GUID=" + guid +
                ", edition=" + edition +
                ", family=" + family +
                ", userAgentHttpHeader=" + userAgentHeader +
                ", version=" + version +
                ", logLevel=" + logLevel +
                ", features=" + features +
                ", proFeatures=" + proFeatures +
                ", TTLOffers=" + ttlOffers +
                ", TTLLicense=" + ttlLicense +
                ", useStage=" + useStage +
                ", tracker=" + tracker +
                ", useAvgLicenseServer=" + useAvgLicenseServer +
                ", avgProduct=" + avgProduct +
                ", menuExtensionController=" + menuExtensionController +
                ", avastAccountConnection=" + avastAccountConnection +
                ", burgerConfigController=" + burgerConfigController +
                ", licenseTrackingCustomDimensionIndex=" + licenseTrackingCustomDimensionIndex +
                ", firebaseAnalytics=" + firebaseAnalytics +
                ", licensePicker=" + licensePicker +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut before the field comparisons.
        if (o == this) {
            return true;
        }
        // Any BillingConfig subclass qualifies, read through its getters, so a different
        // implementation with identical getter values compares equal.
        if (o instanceof BillingConfig) {
            BillingConfig that = (BillingConfig) o;
            // Fields on this side are not null-checked because build guaranteed them. Values from
            // the other side may be null, which String, List and Long equals treat as unequal.
            // TTLs compare by value, so two separately boxed 3600000 values match.
            return (this.application.equals(that.application()))
                    && (this.guid.equals(that.getGuid()))
                    && (this.edition.equals(that.getEdition()))
                    && (this.family.equals(that.getFamily()))
                    && (this.userAgentHeader.equals(that.getUserAgentHeader()))
                    && (this.version.equals(that.getVersion()))
                    && (this.logLevel.equals(that.getLogLevel()))
                    && (this.features.equals(that.getFeatures()))
                    && (this.proFeatures.equals(that.getProFeatures()))
                    && (this.ttlOffers.equals(that.getTtlOffers()))
                    && (this.ttlLicense.equals(that.getTtlLicense()))
                    && (this.useStage == that.isUseStage())
                    && (this.tracker.equals(that.getTracker()))
                    && (this.useAvgLicenseServer == that.isUseLicenseServer())
                    && ((this.avgProduct == null) ? (that.getProduct() == null) : this.avgProduct.equals(that.getProduct()))
                    && ((this.menuExtensionController == null) ? (that.getMenuExtensionController() == null) : this.menuExtensionController.equals(that.getMenuExtensionController()))
                    && ((this.avastAccountConnection == null) ? (that.getAccountConnection() == null) : this.avastAccountConnection.equals(that.getAccountConnection()))
                    && (this.burgerConfigController.equals(that.getBurgerConfigController()))
                    && (this.licenseTrackingCustomDimensionIndex == that.getLicenseTrackingCustomDimensionIndex())
                    && ((this.firebaseAnalytics == null) ? (that.getFirebaseAnalytics() == null) : this.firebaseAnalytics.equals(that.getFirebaseAnalytics()))
                    && ((this.licensePicker == null) ? (that.getLicensePicker() == null) : this.licensePicker.equals(that.getLicensePicker()));
        }
        // Any object that is not a BillingConfig, including null, is unequal.
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, and for each field multiplies by 1000003 and XORs in that field's hash, so
        // the field order matters and int overflow simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= application.hashCode();
        h *= 1000003;
        h ^= guid.hashCode();
        h *= 1000003;
        h ^= edition.hashCode();
        h *= 1000003;
        h ^= family.hashCode();
        h *= 1000003;
        h ^= userAgentHeader.hashCode();
        h *= 1000003;
        h ^= version.hashCode();
        h *= 1000003;
        h ^= logLevel.hashCode();
        h *= 1000003;
        h ^= features.hashCode();
        h *= 1000003;
        h ^= proFeatures.hashCode();
        h *= 1000003;
        h ^= ttlOffers.hashCode();
        h *= 1000003;
        h ^= ttlLicense.hashCode();
        h *= 1000003;
        // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses.
        h ^= useStage ? 1231 : 1237;
        h *= 1000003;
        h ^= tracker.hashCode();
        h *= 1000003;
        h ^= useAvgLicenseServer ? 1231 : 1237;
        h *= 1000003;
        // Nullable fields contribute 0 when null, matching the null-tolerant checks in equals.
        h ^= (avgProduct == null) ? 0 : avgProduct.hashCode();
        h *= 1000003;
        h ^= (menuExtensionController == null) ? 0 : menuExtensionController.hashCode();
        h *= 1000003;
        h ^= (avastAccountConnection == null) ? 0 : avastAccountConnection.hashCode();
        h *= 1000003;
        h ^= burgerConfigController.hashCode();
        h *= 1000003;
        // The int index is XORed in directly as its own hash.
        h ^= licenseTrackingCustomDimensionIndex;
        h *= 1000003;
        h ^= (firebaseAnalytics == null) ? 0 : firebaseAnalytics.hashCode();
        h *= 1000003;
        h ^= (licensePicker == null) ? 0 : licensePicker.hashCode();
        return h;
    }

    /**
     * Mutable collector in which every field starts null, including the boxed Boolean and Integer
     * ones, so build can tell a field that was never set from one set to false or 0.
     */
    static final class AbiBillingConfigBuilder extends BillingConfig.BillingConfigBuilder {
        private Application application;
        private String guid;
        private String edition;
        private String family;
        private String userAgentHeader;
        private String version;
        private ScreenMode logLevel;
        private List<String> features;
        private List<String> proFeatures;
        private Long ttlOffers;
        private Long ttlLicense;
        /**
         * Boxed so that an unset flag stays null; setUseStage autoboxes any boolean into a
         * non-null value.
         */
        private Boolean useStage;
        private Tracker tracker;
        private Boolean useAvgLicenseServer;
        private String avgProduct;
        private MenuItemClickListener menuExtensionController;
        private OffersListener avastAccountConnection;
        private LicenseInfoListener burgerConfigController;
        /**
         * Integer rather than int so that build can detect when the setter was never called.
         */
        private Integer licenseTrackingCustomDimensionIndex;
        private FirebaseAnalytics firebaseAnalytics;
        private CandidateSelector licensePicker;

        @Override
        public BillingConfigBuilder setApplication(Application application) {
            // Required setters throw NullPointerException before changing any state, so a rejected
            // call keeps the previous value.
            if (application == null) {
                throw new NullPointerException("Null application");
            }
            this.application = application;
            return this;
        }

        @Override
        public BillingConfigBuilder setGuid(String GUID) {
            if (GUID == null) {
                throw new NullPointerException("Null GUID");
            }
            this.guid = GUID;
            return this;
        }

        @Override
        public BillingConfigBuilder setEdition(String edition) {
            if (edition == null) {
                throw new NullPointerException("Null edition");
            }
            this.edition = edition;
            return this;
        }

        @Override
        public BillingConfigBuilder setFamily(String family) {
            if (family == null) {
                throw new NullPointerException("Null family");
            }
            this.family = family;
            return this;
        }

        @Override
        public BillingConfigBuilder setUserAgentHeader(String userAgentHttpHeader) {
            if (userAgentHttpHeader == null) {
                throw new NullPointerException("Null userAgentHttpHeader");
            }
            this.userAgentHeader = userAgentHttpHeader;
            return this;
        }

        @Override
        public BillingConfigBuilder setVersion(String version) {
            if (version == null) {
                throw new NullPointerException("Null version");
            }
            this.version = version;
            return this;
        }

        @Override
        public BillingConfigBuilder setLogLevel(ScreenMode logLevel) {
            if (logLevel == null) {
                throw new NullPointerException("Null logLevel");
            }
            this.logLevel = logLevel;
            return this;
        }

        @Override
        public BillingConfigBuilder setFeatures(List<String> features) {
            if (features == null) {
                throw new NullPointerException("Null features");
            }
            this.features = features;
            return this;
        }

        @Override
        public BillingConfigBuilder setProFeatures(List<String> proFeatures) {
            if (proFeatures == null) {
                throw new NullPointerException("Null proFeatures");
            }
            this.proFeatures = proFeatures;
            return this;
        }

        @Override
        public BillingConfigBuilder setTtlOffers(Long TTLOffers) {
            // The message spells the field TTLOffers, matching the label build uses for it.
            if (TTLOffers == null) {
                throw new NullPointerException("Null TTLOffers");
            }
            this.ttlOffers = TTLOffers;
            return this;
        }

        @Override
        public BillingConfigBuilder setTtlLicense(Long TTLLicense) {
            if (TTLLicense == null) {
                throw new NullPointerException("Null TTLLicense");
            }
            this.ttlLicense = TTLLicense;
            return this;
        }

        @Override
        public BillingConfigBuilder setUseStage(boolean useStage) {
            // No null check is needed because the primitive parameter is boxed on assignment.
            this.useStage = useStage;
            return this;
        }

        @Override
        public BillingConfigBuilder setTracker(Tracker tracker) {
            if (tracker == null) {
                throw new NullPointerException("Null tracker");
            }
            this.tracker = tracker;
            return this;
        }

        @Override
        public BillingConfigBuilder setUseLicenseServer(boolean useAvgLicenseServer) {
            this.useAvgLicenseServer = useAvgLicenseServer;
            return this;
        }

        @Override
        public BillingConfigBuilder setProduct(String avgProduct) {
            // Optional: null is stored as given, and build does not require it.
            this.avgProduct = avgProduct;
            return this;
        }

        @Override
        public BillingConfigBuilder setMenuExtensionController(MenuItemClickListener menuExtensionController) {
            this.menuExtensionController = menuExtensionController;
            return this;
        }

        @Override
        public BillingConfigBuilder setBurgerConfigController(LicenseInfoListener burgerConfigController) {
            // Required despite being a listener; build lists it as missing if this was never
            // called.
            if (burgerConfigController == null) {
                throw new NullPointerException("Null burgerConfigController");
            }
            this.burgerConfigController = burgerConfigController;
            return this;
        }

        @Override
        public BillingConfigBuilder setLicenseTrackingCustomDimensionIndex(int licenseTrackingCustomDimensionIndex) {
            // Required by build even though the parameter is primitive; one call with any value,
            // including 0, satisfies it.
            this.licenseTrackingCustomDimensionIndex = licenseTrackingCustomDimensionIndex;
            return this;
        }

        @Override
        public BillingConfigBuilder setFirebaseAnalytics(FirebaseAnalytics firebaseAnalytics) {
            this.firebaseAnalytics = firebaseAnalytics;
            return this;
        }

        @Override
        public BillingConfig build() {
            // Every missing required field is collected before failing, so one exception names
            // them all; e.g. with only guid and tracker unset, the message is "Missing required
            // properties: GUID tracker".
            String missing = "";
            if (application == null) {
                missing += " application";
            }
            if (guid == null) {
                missing += " GUID";
            }
            if (edition == null) {
                missing += " edition";
            }
            if (family == null) {
                missing += " family";
            }
            if (userAgentHeader == null) {
                missing += " userAgentHttpHeader";
            }
            if (version == null) {
                missing += " version";
            }
            if (logLevel == null) {
                missing += " logLevel";
            }
            if (features == null) {
                missing += " features";
            }
            if (proFeatures == null) {
                missing += " proFeatures";
            }
            if (ttlOffers == null) {
                missing += " TTLOffers";
            }
            if (ttlLicense == null) {
                missing += " TTLLicense";
            }
            // Unset means setUseStage was never called; a value of false counts as set.
            if (useStage == null) {
                missing += " useStage";
            }
            if (tracker == null) {
                missing += " tracker";
            }
            if (useAvgLicenseServer == null) {
                missing += " useAvgLicenseServer";
            }
            if (burgerConfigController == null) {
                missing += " burgerConfigController";
            }
            if (licenseTrackingCustomDimensionIndex == null) {
                missing += " licenseTrackingCustomDimensionIndex";
            }
            // Optional fields are never checked here, so they reach the constructor as null if
            // their setters were not called.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // useStage, useAvgLicenseServer and licenseTrackingCustomDimensionIndex are unboxed in
            // this call, which cannot throw because the checks above ruled out null.
            return new AbiBillingConfig(
                    application,
                    guid,
                    edition,
                    family,
                    userAgentHeader,
                    version,
                    logLevel,
                    features,
                    proFeatures,
                    ttlOffers,
                    ttlLicense,
                    useStage,
                    tracker,
                    useAvgLicenseServer,
                    avgProduct,
                    menuExtensionController,
                    avastAccountConnection,
                    burgerConfigController,
                    licenseTrackingCustomDimensionIndex,
                    firebaseAnalytics,
                    licensePicker);
        }
    }
}
