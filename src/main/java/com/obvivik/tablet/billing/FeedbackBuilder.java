/*
 * Collects one user feedback report. Five mandatory values are fixed at construction, and many
 * optional ones are set through setters that each return the same builder, so calls can be
 * chained. build() checks that every mandatory value is non-empty and then hands the builder
 * itself to the Feedback constructor, which reads it through the package-private getters. All
 * setters must therefore run before build(). Optional values stay null until set, except
 * anonymous, which starts false, and licenseType, which starts as "free".
 */
package com.obvivik.tablet.billing;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class FeedbackBuilder {
    private final String description;
    private final String email;
    private final String productCode;
    private final String productName;
    private final String productVersion;

    /**
     * Optional fields below stay null unless their setter runs; Feedback receives whatever they
     * hold at the moment build() is called.
     */
    private String locale;
    private String body;
    private String subject;
    private String category;
    private String logs;
    /**
     * Lists are stored by reference, as are recipients and ccList below: later changes to the
     * caller's list show through the getter.
     */
    private List<String> attachments;
    private String[] tags;
    /**
     * Boxed Boolean, so setAnonymous(null) stores null and getAnonymous can then return null
     * despite the false default.
     */
    private Boolean anonymous = false;
    /**
     * Kept until setLicenseType replaces it; passing null there replaces it with null rather than
     * restoring "free".
     */
    private String licenseType = "free";
    private List<String> recipients;
    private String sessionId;
    private String screenshot;
    private String reproSteps;
    private String deviceModel;
    private String osVersion;
    /**
     * Final and created in the constructor, so addCustomData always has a map to put into.
     */
    private final HashMap<String, String> customData;
    private List<String> ccList;
    private String contactName;

    /**
     * @param description    Description of the feedback
     * @param email          Email to which reply will be sent
     * @param productCode    Product code
     * @param productName    Product full name
     * @param productVersion Product version
     */
    public FeedbackBuilder(String description, String email, String productCode, String productName, String productVersion) {
        this.description = description;
        this.email = email;
        this.productCode = productCode;
        this.productName = productName;
        this.productVersion = productVersion;
        // customData is the only collection the builder allocates itself; the other collections
        // stay null until their setter is called.
        this.customData = new HashMap<>();
    }

    /**
     * @return Description of the feedback
     */
    String getDescription() {
        return description;
    }

    /**
     * @return Email to which reply will be sent
     */
    String getEmail() {
        return email;
    }

    /**
     * @return Product code
     */
    String getProductCode() {
        return productCode;
    }

    /**
     * @return Product full name
     */
    String getProductName() {
        return productName;
    }

    /**
     * @return Product version
     */
    String getProductVersion() {
        return productVersion;
    }

    /**
     * @param locale Locale in which the feedback was provided
     */
    public FeedbackBuilder setLocale(String locale) {
        this.locale = locale;
        return this;
    }

    /**
     * @return Locale in which the feedback was provided
     */
    String getLocale() {
        return locale;
    }

    /**
     * @param subject Subject of the feedback, optional
     */
    public FeedbackBuilder setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    /**
     * @return Subject of the feedback
     */
    String getSubject() {
        return subject;
    }

    /**
     * @param body Body of the feedback, optional
     */
    public FeedbackBuilder setBody(String body) {
        this.body = body;
        return this;
    }

    /**
     * @return Body of the feedback
     */
    String getBody() {
        return body;
    }

    /**
     * @param category Category of the feedback, optional
     */
    public FeedbackBuilder setCategory(String category) {
        this.category = category;
        return this;
    }

    /**
     * @return Category of the feedback
     */
    String getCategory() {
        return category;
    }

    /**
     * @param logs Logs attached to the feedback
     */
    public FeedbackBuilder setLogs(String logs) {
        this.logs = logs;
        return this;
    }

    /**
     * @return Logs attached to the feedback
     */
    String getLogs() {
        return logs;
    }

    /**
     * @param attachments Paths to the attachments
     */
    public FeedbackBuilder setAttachments(List<String> attachments) {
        this.attachments = attachments;
        return this;
    }

    /**
     * @return Paths to the attachments
     */
    List<String> getAttachments() {
        return attachments;
    }

    /**
     * @param tags An array of additional tags for the feedback; a copy is stored
     */
    public FeedbackBuilder setTags(String[] tags) {
        // A null array throws NullPointerException at tags.length. The copy keeps later edits to
        // the caller's array out of the builder.
        this.tags = Arrays.copyOf(tags, tags.length);
        return this;
    }

    /**
     * @return An array of additional tags for the feedback
     */
    String[] getTags() {
        // Returns the stored copy itself, so whoever calls this can still change the builder's
        // tags through it.
        return tags;
    }

    /**
     * @param anonymous A flag signifying if the feedback was marked as anonymous by the user
     */
    public FeedbackBuilder setAnonymous(Boolean anonymous) {
        this.anonymous = anonymous;
        return this;
    }

    /**
     * @return A flag signifying if the feedback was marked as anonymous by the user
     */
    Boolean getAnonymous() {
        return anonymous;
    }

    /**
     * @param licenseType Type of the license
     */
    public FeedbackBuilder setLicenseType(String licenseType) {
        this.licenseType = licenseType;
        return this;
    }

    /**
     * @return Type of the license, "free" by default
     */
    String getLicenseType() {
        return licenseType;
    }

    /**
     * @param recipients A list of recipients that should receive the feedback
     */
    public FeedbackBuilder setRecipients(List<String> recipients) {
        this.recipients = recipients;
        return this;
    }

    /**
     * @return A list of recipients that should receive the feedback
     */
    List<String> getRecipients() {
        return recipients;
    }

    /**
     * @param sessionId A String identifying the session to which the feedback belongs
     */
    public FeedbackBuilder setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    /**
     * @return A String identifying the session to which the feedback belongs
     */
    String getSessionId() {
        return sessionId;
    }

    /**
     * Adds a custom key:value pair to the feedback.
     */
    public FeedbackBuilder addCustomData(String key, String value) {
        // HashMap rules apply: a repeated key replaces the earlier value, and null keys and values
        // are accepted.
        this.customData.put(key, value);
        return this;
    }

    /**
     * @return All the custom pairs of key:value that were added
     */
    HashMap<String, String> getCustomData() {
        // Returns the live internal map, not a copy, so changes made through it reach the built
        // feedback.
        return customData;
    }

    /**
     * @param screenshot Screenshot attached to the feedback
     */
    public FeedbackBuilder setScreenshot(String screenshot) {
        this.screenshot = screenshot;
        return this;
    }

    /**
     * @return Screenshot attached to the feedback
     */
    String getScreenshot() {
        return screenshot;
    }

    /**
     * @param reproSteps Reproduction steps
     */
    public FeedbackBuilder setReproSteps(String reproSteps) {
        this.reproSteps = reproSteps;
        return this;
    }

    /**
     * @return Reproduction steps
     */
    String getReproSteps() {
        return reproSteps;
    }

    /**
     * @param deviceModel Device model
     */
    public FeedbackBuilder setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
        return this;
    }

    /**
     * @return Device model
     */
    String getDeviceModel() {
        return deviceModel;
    }

    /**
     * @param osVersion OS version
     */
    public FeedbackBuilder setOsVersion(String osVersion) {
        this.osVersion = osVersion;
        return this;
    }

    /**
     * @return OS version
     */
    String getOsVersion() {
        return osVersion;
    }


    /**
     * @param ccList A list of Cc recipients of the feedback
     */
    public FeedbackBuilder setCcList(List<String> ccList) {
        this.ccList = ccList;
        return this;
    }

    /**
     * @return A list of Cc recipients of the feedback
     */
    public List<String> getCcList() {
        return ccList;
    }

    /**
     * @param contactName Sender name
     */
    public FeedbackBuilder setContactName(String contactName) {
        this.contactName = contactName;
        return this;
    }

    /**
     * @return Sender name
     */
    public String getContactName() {
        return contactName;
    }

    /**
     * @return Feedback prepared with added information
     * @throws IllegalStateException If any of the mandatory parameters is not set via builder (description, email, product data)
     */
    public Feedback build() throws IllegalStateException {
        // Checks run in this order and stop at the first failure; with both productCode and email
        // empty, only the product code message is thrown. TextUtils.isEmpty treats null and ""
        // alike, while a string of spaces passes.
        if (TextUtils.isEmpty(productCode)) {
            throw new IllegalStateException("Mandatory parameter Product code is not set.");
        }
        if (TextUtils.isEmpty(productName)) {
            throw new IllegalStateException("Mandatory parameter Product name is not set.");
        }
        if (TextUtils.isEmpty(description)) {
            throw new IllegalStateException("Mandatory parameter Description is not set.");
        }
        if (TextUtils.isEmpty(email)) {
            throw new IllegalStateException("Mandatory parameter Email is not set.");
        }
        if (TextUtils.isEmpty(productVersion)) {
            throw new IllegalStateException("Mandatory parameter Product version is not set.");
        }
        // Feedback receives the builder object itself rather than copies of its values.
        return new Feedback(this);
    }
}
