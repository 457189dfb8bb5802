/*
 * Collects the string identifiers for server tools, service interfaces and one common property
 * name, kept as constants so lookups elsewhere share one spelling. All values are compile-time
 * constant strings, which javac copies into each class that reads them, so changing a value here
 * only reaches those classes once they are recompiled. Matching is by exact string, so case
 * matters: "vstfs" is lower case while "Wss" and the rest are capitalised.
 */
package com.elrotix.core.clients;

public class RegistrationIds {

    // Tool Ids
    public static final String WSS_TOOL_ID = "Wss";
    public static final String VSTFS_TOOL_ID = "vstfs";
    public static final String REPORTING_SERVICES_TOOL_ID = "Reports";
    public static final String VERSION_CONTROL_TOOL_ID = "VersionControl";
    public static final String WORK_ITEM_TRACKING_TOOL_ID = "WorkItemTracking";
    public static final String BUILD_TOOL_ID = "Build";
    public static final String TEST_TOOL_ID = "TestTools";

    // Service Interfaces
    public static final String WSS_SERVICE_INTERFACE = "BaseSiteUrl";
    public static final String CSS_SERVICE_INTERFACE = "CommonStructure";
    public static final String REPORTING_SERVICES_SERVICE_INTERFACE = "ReportsService";
    public static final String SERVER_STATUS_SERVICE_INTERFACE = "ServerStatus";
    public static final String VERSION_CONTROL_SERVICE_INTERFACE = "ISCCProvider";
    public static final String VERSION_CONTROL_ADMIN_SERVICE_INTERFACE = "ISCCAdmin";
    public static final String VERSION_CONTROL_INTEGRATION_SERVICE_INTERFACE = "LinkingProviderService";
    public static final String VERSION_CONTROL_DOWNLOAD_SERVICE_INTERFACE = "Download";
    public static final String VERSION_CONTROL_UPLOAD_SERVICE_INTERFACE = "Upload";
    public static final String WIT_CONFIG_SERVICE_INTERFACE = "ConfigurationSettingsUrl";
    public static final String WIT_SERVICE_INTERFACE = "WorkitemService";
    public static final String REGISTRATION_SERVICE_INTERFACE = "RegistrationService";
    public static final String GSS_SERVICE_INTERFACE = "GroupSecurity";
    public static final String BUILD_SERVICE_INTERFACE = "BuildService";
    public static final String BUILD_CONTROLLER_SERVICE_INTERFACE = "BuildControllerService";
    public static final String BUILD_STORE_SERVICE_INTERFACE = "BuildStoreService";

    // Common Properties
    public static final String APP_TIER_MACHINE_NAME_PROPERTY = "ATMachineName";

    /**
     * Holds the same text as VERSION_CONTROL_INTEGRATION_SERVICE_INTERFACE, so the two constants
     * are interchangeable in string comparisons.
     */
    public static final String LINKING_PROVIDER_SERVICE_INTERFACE_NAME = "LinkingProviderService";

}
