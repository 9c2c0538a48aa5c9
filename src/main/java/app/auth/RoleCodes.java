package app.auth;

/**
 * Role codes used in authentication operations.
 *
 */
public class RoleCodes {
    /**
     * Tenant admin role code
     */
    public static final String ROLE_TENANT_ADMIN = "dpcloud.publiccharge.role.tenant.admin";

    /**
     * Maintenance role code
     */
    public static final String ROLE_MAINTENANCE = "dpcloud.publiccharge.role.maintenance";

    /**
     * Visitor role code
     */
    public static final String ROLE_VISITOR = "dpcloud.publiccharge.role.visitor";

    /**
     * Site engineer role code
     */
    public static final String ROLE_SITE_ENGINEER = "dpcloud.publiccharge.role.siteEngineer";

    /**
     * Site engineer role code (vendor variant)
     */
    public static final String ROLE_SITE_ENGINEER_VENDOR = "dpcloud.publiccharge.role.siteEngineer.huawei";

    /**
     * Device monitor role code (vendor variant)
     */
    public static final String ROLE_DEVICE_MONITOR_VENDOR = "dpcloud.publiccharge.role.deviceMonitor.huawei";

    /**
     * Device OM role code (vendor variant)
     */
    public static final String ROLE_DEVICE_OM_VENDOR = "dpcloud.publiccharge.role.deviceOM.huawei";

    /**
     * Operation supporter role code (vendor variant)
     */
    public static final String ROLE_OPERATION_SUPPORTER_VENDOR = "dpcloud.publiccharge.role.operationSupporter.huawei";
}
