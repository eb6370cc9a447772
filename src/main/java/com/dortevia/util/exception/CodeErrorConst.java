/*
 * Pairs each kind of error with a fixed numeric code and a message template whose numbered slots,
 * such as {0} and {1}, are left for later substitution. The private constructor builds each
 * constant once. After that, getCode returns the code as an int, getRSCode returns it as decimal
 * text, and getMsg returns the raw template. Codes are grouped by hundreds: 1xx for general
 * failures, 2xx for database work, 3xx for units of measure, 4xx for saving, 5xx for orders, 6xx
 * for value checks, 7xx for assorted module errors and 8xx for outside integrations. No arguments
 * are substituted in this enum.
 */
package com.dortevia.util.exception;

/**
 * You can find defined Error Codes and error messages for them here.
 */
public enum CodeErrorConst {
    /**
     * Constants are listed in rising code order, so values() and ordinal() follow the code
     * sequence. Nothing here maps a code back to its constant or checks that codes are unique, so
     * a new entry needs a number not yet used in its hundred.
     */
    UNKNOWN(100, "An unknown error has occurred."),
    MISSING_INFORMATION(101, "{0} {1} is missing information. {2}"),
    MISSING_INFORMATION_LISTED(102, "{0} {1} is missing the following information: {2}."),
    BROWSER_LOAD_ERROR(103, "Unable to load the browser with URL {0}."),
    NULL_ERROR(104, "{0} fatal error."),
    INFORMATION_TOO_LONG(105, "{0} column {1} is longer than the allowed length of {2} characters."),
    XML_PARSING(106, "XML could not be parsed. {0} {1}"),
    SERVICE_START(107, "{0} service failed to start. {1}"),
    AUTO_UPDATE(108, "{0} is unable to auto update the client. {1}"),
    NOT_FOUND(109, "{0} not found. {1}"),
    UNABLE_TO_PRINT(110, "Unable to print {0} {1}."),
    /**
     * Slots are numbered by argument position, not by where they appear in the text. For arguments
     * (A, B, C) this template reads "You do not have access to B A C."
     */
    ACCESS_DENIED(111, "You do not have access to {1} {0} {2}."),
    INVALID_STATE(112, "{0} is in an invalid state. {1}"),
    COMMUNICATION(113, "Unable to setup communication with {0}. {1}"),
    INVALID(114, "{0} is invalid."),
    NUMBER_TOO_LARGE(115, "{0} column {1} is greater than the allowed limit of {2}."),
    NUMBER_TOO_SMALL(116, "{0} column {1} is less than the allowed limit of {2}."),
    INVALID_INFORMATION(117, "{0} {1} has invalid information. {2}"),
    INVALID_INFORMATION_LISTED(118, "The following information on {0} {1} is invalid: {2}."),
    REQUIRED(119, "{0} {1} is required. {2}"),
    DB_CONNECTION(201, "Error establishing connection to database."),
    DB_RETRIEVE(202, "Unable to retrieve {0} {1} because of database error."),
    DB_SAVE(203, "Unable to save {0} {1} to database."),
    DB_DUPLICATE(204, "Duplicate {0} {1} found."),
    DB_DELETE(205, "Unable to delete {0} from database."),
    DB_NULL(206, "Unable to save null object of type {0}."),
    DB_PATH(207, "Unable to find database file."),
    DB_CREATION(208, "Unable to create new database."),
    DB_UNABLE_TO_FIND(209, "Unable to find {0} in database."),
    DB_OUT_OF_DATE(210, "Unable to save {0} {1} to the database. Data is out of date. Please reload."),
    DB_DEPENDENCIES(211, "Unable to delete {0} from database because it is in use by other modules. {1}"),
    DB_COUNTRY(212, "This database is meant for a different country version of Fishbowl."),
    DB_OUT_OF_DATE_AUTO_REFRESH(213, "Unable to save {0} {1} to the database."),
    /**
     * This template skips slot {0} and uses {1} to {4}, so five arguments are needed for every
     * slot to be filled. The doubled apostrophe matters if the text goes through
     * java.text.MessageFormat, which turns '' into one apostrophe and treats a lone one as the
     * start of quoted text.
     */
    DB_NEWER_VERSION(214, "The database''s version {2}-{1} is greater than the server''s version {4}-{3}."),
    /**
     * Only slot {1} appears, so whatever is passed first never shows in the formatted text.
     */
    DB_FAILED_EXECUTE(215, "Query failed to execute. {1}"),
    DB_SAVE_MESSAGE(216, "Unable to save {0} {1} to database. {2}."),
    UOM_MISSING(301, "{0} {1} missing UOM."),
    UOM_CONV_MISSING(302, "{0} {1} missing UOM conversion."),
    UOM_CONV_MISSING_TO_AND_FROM(303, "{0} {1} missing UOM conversion from \"{2}\" to \"{3}\"."),
    UOM_CONV_MISSING_SOURCE(304, "{0} {1} missing UOM conversion on \"{2}\"."),
    UOM_INACTIVE(305, "UOM \"{2}\" on {0} {1}  is inactive."),
    UOM_WRONG(306, "{0} {1} has an incorrect {2} UOM."),
    UOM_CONV_FAIL(307, "Unable to convert {1} based on UOM in {0}."),
    /**
     * Slot {0} appears twice, so one argument fills both places; "Order" gives "Order is out of
     * date. Please reload the Order."
     */
    SAVE_OUT_OF_DATE(401, "{0} is out of date. Please reload the {0}."),
    SAVE_FINISHED_GOOD(402, "{0} is required for a stage."),
    QUANTITY_INVALID(403, "{0} has an invalid quantity."),
    LAST_ACTIVE_LOCATION(404, "A location group must have at least one active {1} location type."),
    MISSING_DEFAULT_VENDOR(405, "{0} # {1} cannot be Drop Shipped. An active vendor must be set first."),
    ORDER_NO_VOID_INV_MODIFIED(501, "Unable to void {0}. Inventory has been modified."),
    DUPLICATE_NUM(502, "Duplicate {0} number."),
    OVER_PICK_INSUFFICIENT_INVENTORY(503, "Unable to over pick the item. Not enough inventory available."),
    DUPLICATE_VALUE(504, "Duplicate {0} {1} \"{2}\"."),
    MUST_BE_POSITIVE(601, "{0} {1} must be a positive number (zero or greater)."),
    MUST_HAVE_ITEM(602, "{0} must have at least one item."),
    MUST_HAVE_ALL_ITEMS(603, "{0} must have at least one finished good and one raw good, or at least one repair item."),
    INACTIVE(604, "{0} is inactive."),
    MUST_BE_POSITIVE_NOT_ZERO(605, "{0} {1} must be a positive number (greater than zero)."),
    MONEY_MULTIPLY(700, "Unable to multiply {0} with {1}."),
    JASPER(702, "Unable to populate report: {1}."),
    IN_USE(703, "{0} is in use in other modules."),
    NOT_INVENTORY(704, "Can only monitor an inventory type part."),
    LOOP(705, "A loop was found in the {0}(s)."),
    PERCENTAGE_ERROR(706, "Cannot have a percentage greater than 100 or less than 0 for {0} {1}."),
    WRONG_IMPORT(707, "\"{1}\" is a {0} and cannot be modified through this import."),
    QB_CONCURRENT_CONNECTION(708, "Export/Import in progress; {1} started connecting to {0} at {2}."),
    QB_NOT_CONNECTED(709, "{0} must be configured before a connection can be made."),
    /**
     * The template is just slot {1}, so the second argument becomes the whole message and the
     * first is never shown.
     */
    FREE_MESSAGE(710, "{1}"),
    ASSOC_PRICE_TYPE_IN_USE(711, "{0} {1} is in use and cannot be deleted."),
    QB_HAS_DUPLICATE_NAME(712, "Rename the Fishbowl {0} \"{1}\", QuickBooks already has a currency called \"{1}\" with a different currency code."),
    QB_HAS_DUPLICATE_CODE(713, "Rename the Fishbowl {0} \"{1}\", QuickBooks already has a currency with a code of \"{2}\" and a different currency name."),
    DEFAULT(714, "{0} is currently selected as default and cannot be deleted."),
    CLIENT_OUT_OF_DATE(715, "This {0} may have been modified by another user."),
    /**
     * The \n puts the second argument on its own line beneath the fixed sentence.
     */
    CANT_AUTO_COMMIT(716, "The pick could not be automatically committed. \n{1}"),
    CANT_AUTO_FINISH(717, "The pick could not be automatically finished."),
    DEFAULT_INACTIVE(718, "{0} is currently selected as default and cannot be inactivated."),
    INTEGRATION_GENERIC_ERROR(800, "Unable to integrate with the {0} server:\n {1}."),
    INTEGRATION_LOGIN_ERROR(801, "Cannot login to {0}. Invalid username or password."),
    UPS_ERROR(802, "Error response from UPS: {1}."),
    UPS_CONNECTION(803, "Error communicating with UPS. Please check your server internet connection.");

    /**
     * Numeric identity of the error, set only by the constructor and never reassigned within this
     * enum.
     */
    private int code;
    /**
     * Template text with its slots still in braces.
     */
    private String msg;
    private CodeErrorConst(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
    public int getCode() {
        return this.code;
    }
    /**
     * Returns the same code as text, so DB_SAVE gives "203". Integer.toString adds no padding, and
     * every code here is a positive three-digit number.
     */
    public String getRSCode() {
        return Integer.toString(this.code);
    }
    /**
     * Substitution of {0}, {1} and so on is left to whoever calls this.
     */
    public String getMsg() {
        return this.msg;
    }
}
