/*
 * Holds the fixed web addresses the program opens or calls, one enum constant per address. Each
 * constant receives its string through the constructor, and getUrl hands it back unchanged.
 * Constants are grouped by purpose: general pages, downloads, server calls, wiki pages, outside
 * services, payment, tracking and maps. Nothing in this enum builds or alters a URL.
 */
package com.peldatec.util;

/**
 * Used to hold all the URLs in the system.
 */
public enum URLConst {
    ////////////////////////////////////////////////////////////////
    //              DO NOT USE MACROS IN URLS.                    //
    //  Unless exposing a method that will do the replacement.    //
    ////////////////////////////////////////////////////////////////

    // All vendor URLs

    ////////////////////////////////////////////////
    // General Info
    FB_CHANGE_LOG("https://www.acme.example/wiki/Change_Log"),
    /**
     * Regional pairs such as FB_SUPPORT and FB_SUPPORT_AU are separate constants, and the enum
     * holds no region logic, so choosing between them is left to the caller.
     */
    FB_RELEASE_NOTES("https://www.acme.example/wiki/Release_Notes"),
    FB_UPDATE_FISHBOWL("https://www.acme.example/wiki/Update_Acme"),
    FB_SUPPORT("https://www.acme.example/support"),
    FB_SUPPORT_AU("https://www.acme-au.example/about-us/support/"),
    FB_TRAINING("https://www.acme.example/training"),
    FB_TRAINING_AU("https://www.acme-au.example/training"),
    FB_PRODUCTS("https://www.acme.example/products"),
    FB_PRODUCTS_AU("https://www.acme-au.example/products"),
    FB_PRODUCTS_FBI("https://www.acme.example/products/acme"),
    FB_PRODUCTS_FBI_AU("https://www.acme-au.example/products/acme"),
    FB_DEMO("https://www.acme.example/demo/"),
    /**
     * FB_SUPPORT_RENEWAL and FB_PURCHASE_USERS end at an empty key= parameter, so the key value
     * has to be concatenated onto getUrl() by the caller rather than substituted from a macro.
     */
    FB_SUPPORT_RENEWAL("https://www.acme.example/sales/renew/?key="),
    FB_PURCHASE_USERS("https://www.acme.example/sales/users/?key="),
    FB_PLUGIN_AGREEMENT("https://www.acme.example/company/legal/plugin-terms-of-service/"),
    FB_REPORT_CUSTOMIZATION("https://www.acme.example/support/reports-customization/"),
    FB_CUSTOM_REPORTS("http://reports.acme-dev.example/structure.php"),
    /**
     * FB_CUSTOM_REPORT_PATH ends in a slash, so a file name appended to it forms a path under that
     * folder.
     */
    FB_CUSTOM_REPORT_PATH("http://reports.acme-dev.example/custom_reports/"),
    FB_MY_FISHBOWL("https://portal.acme-dev.example/"),
    FB_AU_MY_FISHBOWL("https://portal.acme-au.example/portal"),
    FB_AU("https://www.acme-au.example"),
    FB_US("https://www.acme.example"),
    FB_STORE("https://shop.acme.example"),
    FB_STORE_QBO("https://quickbooks.intuit.com/partners/irp/?cid=PARTNER_ID"),

    // Downloads
    FB_DOWNLOAD_PAGE("https://www.acme.example/support/updates/download"),
    FB_DOWNLOAD_PAGE_AU("https://www.acme-au.example/updates"),
    /**
     * FB_DOWNLOAD_UPDATES has no trailing slash, so anything joined to it needs its own leading
     * separator.
     */
    FB_DOWNLOAD_UPDATES("http://files.acme-dev.example/updates"),

    // Server checks
    FB_LOG_UPDATES("https://artanis.acme-dev.example/acme/update-log.php"),
    FB_LOG_CUSTOMER_INDUSTRY("https://artanis.acme-dev.example/acme/customer-industry-log.php"),
    FB_AVAILABLE_VERSIONS("https://artanis.acme-dev.example/acme/check-version.php"),

    // Misc stuff
    FB_TRAINING_VIDEOS("https://www.acme.example/training/training-videos"),
    FB_TRAINING_VIDEOS_AU("https://www.acme-au.example/training-videos"),
    FB_ADD_USERS("https://www.acme.example/products/add_users"),
    FB_LICENSE_KEY("https://www.acme.example/support/license"),
    FB_REMOTE_ASSIST("https://www.acme.example/support/additional-tools/remote-assist/"),
    FB_REMOTE_ASSIST_AU("https://www.acme-au.example/supportservices/"),

    // Plugins and Addons
    FB_WEB_CLIENT("http://www.acme-connect.example/webclient.zip"),
    /**
     * FB_WEB_CLIENT names a zip archive and FB_JS_LINT_CHECK a folder, so neither of them is an
     * HTML page.
     */
    FB_JS_LINT_CHECK("http://www.acme-connect.example/eslint/"),

    ////////////////////////////////////////////////
    // Supporting Servers
    FB_ACTIVATE_AUTO("https://artanis.acme-dev.example/acme/autoactivate.php"),
    FB_ACTIVATE_SDK("https://artanis.acme-dev.example/acme/integrated-app.php"),
    FB_FEATURE_LOG("https://artanis.acme-dev.example/acme/feature-log.php"),
    FB_QUERY_LOG("https://artanis.acme-dev.example/acme/query-log.php"),
    FB_FEATURE_CHECK("https://artanis.acme-dev.example/acme/feature-check.php"),
    FB_FEATURE_DATA("https://artanis.acme-dev.example/acme/feature-data.php"),
    FB_ACCOUNT_MANAGER("https://artanis.acme-dev.example/acme/account-manager.php"),
    FB_SUPPORT_LOGIN("https://www.acme.example/support/dbaccess/login"),
    FB_REGISTER_COMPANY("https://artanis.acme-dev.example/acme/register-company.php"),
    FB_REPORT_BUG("https://artanis.acme-dev.example/acme/bug_report.php"),
    FB_CHECK_LICENSE_KEY("https://artanis.acme-dev.example/acme/license-check.php"),
    FB_SUBSCRIPTION_CHECK("https://artanis.acme-dev.example/acme/subscription-check.php"),
    /**
     * FB_UPLOAD_PROPERTIES names a .properties resource rather than a script, as CHAT_URL at the
     * end of the enum does.
     */
    FB_UPLOAD_PROPERTIES("https://artanis.acme-dev.example/acme/upload.properties"),
    /**
     * FB_PLUGIN_UPDATES carries an explicit port, so the host and the port both live in this one
     * string.
     */
    FB_PLUGIN_UPDATES("http://acme-connect.example:81/plugins/available"),
    FB_RENEW_LICENSE("https://artanis.acme-dev.example/acme/renew-license.php"),
    FB_PATCH_CHECK("http://files.acme.example/patch/security-patches.php"),
    FB_QBO_CALLBACK("https://acme-connect.example/qbo/callback.php"),
    // Wiki
    FB_WIKI_BASE("https://www.acme.example/wiki/"),
    FB_WIKI_SUPPORT("https://www.acme.example/wiki/Support"),
    FB_WIKI_GETTING_STARTED("https://www.acme.example/wiki/Getting_Started"),
    FB_WIKI_MODULE_OPTIONS("https://www.acme.example/wiki/Module_Options"),
    /**
     * FB_WIKI_ERROR_CODE stops right after the colon, which leaves the code to be appended, just
     * as page names can follow FB_WIKI_BASE's trailing slash.
     */
    FB_WIKI_ERROR_CODE("https://www.acme.example/wiki/Error_Code:"),
    FB_WIKI_IMPLEMENTATION_GUIDE("https://www.acme.example/wiki/Implementation_Checklist"),

    // External connections
    FB_GOOGLE_CONNECTION("https://oauth2.googleapis.com/"),
    /**
     * FB_XERO_CONNECTION ends in a slash, so resource paths can be appended directly.
     */
    FB_XERO_CONNECTION("https://api.xero.com/api.xro/2.0/"),
    FB_XERO_CALLBACK("https://acme-connect.example/xero-oauth2/callback.php"),

    // Payment info
    EXT_MS_QB("http://payments.intuit.com/"),
    /**
     * Each provider has an EXT_ and an FB_ entry, and in four of the seven pairs (_STRIPE,
     * _CARDCONNECT, _SQUARE and _INTUIT_PAYMENTS) both hold the identical string. Telling them
     * apart therefore means comparing the constants themselves, not their URLs.
     */
    FB_MS_QB("https://www.acme.example/products/merchant-services/intuit-merchant-service"),
    EXT_MS_AN("http://www.authorize.net"),
    FB_MS_AN("http://reseller.authorize.net/application/RESELLER_ID/"),
    EXT_MS_STRIPE("https://stripe.com/"),
    FB_MS_STRIPE("https://stripe.com/"),
    EXT_MS_PAYPAL("https://paypal.com/"),
    FB_MS_PAYPAL("https://developer.paypal.com/"),
    EXT_MS_CARDCONNECT("https://cardconnect.com/partner/acme"),
    FB_MS_CARDCONNECT("https://cardconnect.com/partner/acme"),
    EXT_MS_SQUARE("https://square.com/"),
    FB_MS_SQUARE("https://square.com/"),
    EXT_INTUIT_PAYMENTS("https://www.acme.example/acme/quickbooks-payments-sign-up/"),
    FB_INTUIT_PAYMENTS("https://www.acme.example/acme/quickbooks-payments-sign-up/"),

    //Tracking Info
    EXT_TRACKING_UPS("http://wwwapps.ups.com/WebTracking/processInputRequest"),
    /**
     * The tracking entries hold no query string, so any query parameters are added by the caller.
     */
    EXT_TRACKING_FEDEX("https://www.fedex.com/fedextrack/summary"),
    EXT_TRACKING_USPS("https://tools.usps.com/go/TrackConfirmAction"),
    EXT_UPS_INTERNATIONAL_FORMS("https://www.ups.com/intl_forms"),

    //Maps
    EXT_MAP_GOOGLE("http://maps.google.com/maps"),
    EXT_MAP_MAPQUEST("http://www.mapquest.com/maps"),
    EXT_MAP_YAHOO("http://maps.yahoo.com/index.php"),

    // chat properties path
    CHAT_URL("https://licenses.acme.example/chat.properties");

    /**
     * The constructor sets this once, and nothing inside the enum reassigns it, so each constant's
     * address stays fixed for the run.
     */
    private String url;

    URLConst(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
