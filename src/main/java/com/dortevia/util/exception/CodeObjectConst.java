/*
 * Names each kind of business object the program deals with, giving it a five-digit numeric code
 * and a readable label. Constants are declared in rising code order between 50100 and 50999. They
 * are grouped mostly by hundreds: 501xx for system-level things such as server, database and
 * files; 502xx for parts, products, locations and inventory; 503xx for accounts, addresses and
 * trading partners; 504xx for orders, their items and posting; and 505xx for picking, shipping,
 * receiving, returns, taxes and payments. Further blocks are 506xx for terms, pricing and
 * currency, 507xx for users, reports and other records, 508xx for dimensions and 509xx for plugins
 * and carrier integrations. The private constructor stores each pair, and getCode and getName only
 * read it back.
 */
package com.dortevia.util.exception;

/**
 * You can find defined Object Codes and Names for them here.
 */
public enum CodeObjectConst {
    UNKNOWN(50100, "Unknown"),
    SYSTEM(50101, "System"),
    SERVER(50102, "Server"),
    DATABASE(50103, "Database"),
    FILE(50104, "File"),
    XML(50105, "XML"),
    SYS_PROPERTY(50106, "System Property"),
    QB_EXPORT(50107, "QuickBooks"),
    INTEGRATED_APP(50108, "Integrated Application"),
    ACCOUNTING(50109, "Accounting"),
    XERO(50110, "Xero"),
    RECKON(50111, "Reckon Accounts/QuickBooks"),
    QBO(50112, "QuickBooks Online"),
    GUI_PROPERTY(50113, "GUI Properties"),
    IMAGE(50114, "Image"),
    /**
     * Within a hundred, related objects share a ten: PART is 50210 and its type, reorder,
     * category, cost and tracking entries take 50211 to 50215.
     */
    PART(50210, "Part"),
    PART_TYPE(50211, "Part Type"),
    PART_REORDER(50212, "Part Reorder"),
    PART_CATEGORY(50213, "Part Category"),
    PART_COST(50214, "Part Cost"),
    PART_TRACKING(50215, "Part Tracking"),
    PRODUCT(50220, "Product"),
    DISCOUNT(50221, "Discount"),
    CUSTOMER_PART(50222, "Customer Part"),
    PRODUCT_TO_TREE(50223, "Product To Tree"),
    PRODUCT_TREE(50224, "Product Tree"),
    BOM(50230, "Bill of Materials"),
    BOM_ITEM(50231, "Bill of Materials Item"),
    BOM_ITEM_GROUP(50232, "Bill of Materials Item Group"),
    TAG(50240, "Tag"),
    /**
     * Tag and location codes step unevenly (50240, 50243, 50245, 50247), so a new location-related
     * entry must pick a value not already taken between or beyond them.
     */
    DEFAULT_LOCATION(50243, "Default Location"),
    LOCATION(50245, "Location"),
    LOCATION_GROUP(50247, "Location Group"),
    INVENTORY(50250, "Inventory"),
    INVENTORY_LOG_SN(50251, "Inventory Log Serial Number"),
    INVENTORY_LOG(50252, "Inventory Log"),
    INVENTORY_LOG_TO_COST_LAYER(50253, "Inventory Log to Cost Layer"),
    KIT(50260, "Kit"),
    KIT_ITEM(50261, "Kit Item"),
    KIT_OPTION(50262, "Kit Option"),
    TRACKING(50270, "Tracking"),
    TRACKING_INFO(50271, "Tracking Info"),
    TRACKING_INFO_SN(50272, "Tracking Info Serial Number"),
    PART_COST_HISTORY(50273, "Part Cost History"),
    /**
     * ACCOUNT opens the 503xx block at 50301. Addresses and partners then step in tens: 50310
     * address, 50320 company, 50330 customer and 50340 vendor, each with its details at the
     * following codes.
     */
    ACCOUNT(50301, "Account"),

    ADDRESS(50310, "Address"),
    ADDRESS_INFORMATION(50311, "Address Information"),
    ADDRESS_STATE(50312, "State"),
    ADDRESS_COUNTRY(50313, "Country"),
    ADDRESS_CONTACT(50314, "Address Contact"),
    ADDRESS_STATE_CODE(50315, "State Code"),
    ADDRESS_COUNTRY_CODE(50316, "Country Code"),
    COMPANY(50320, "Company"),
    CUSTOMER(50330, "Customer"),
    CUSTOMER_STATUS(50331, "Customer Status"),
    CUSTOMER_GROUP(50332, "Customer Group"),
    VENDOR(50340, "Vendor"),
    VENDOR_COST_RULE(50341, "Vendor Cost Rule"),
    VENDOR_PART(50342, "Vendor Part"),
    CARRIER(50350, "Carrier"),
    CARRIER_SERVICE(50351, "Carrier Service"),
    COST_LAYER(50360, "Cost Layer"),
    QB_CLASS(50370, "QB Class"),
    /**
     * Each order kind takes its own ten, with its item at the next code: purchase order 50410 and
     * its item 50411, sales order 50420 and its item 50421.
     */
    ORDER(50401, "Order"),
    ORDER_ITEM(50402, "Order Item"),
    ORDER_ITEM_TYPE(50403, "Order Item Type"),
    ORDER_HISTORY(50404, "Order History"),
    PURCHASE_ORDER(50410, "Purchase Order"),
    PURCHASE_ORDER_ITEM(50411, "Purchase Order Item"),
    SALES_ORDER(50420, "Sales Order"),
    SALES_ORDER_ITEM(50421, "Sales Order Item"),
    MANUFACTURE_ORDER(50430, "Manufacture Order"),
    MANUFACTURE_ORDER_ITEM(50431, "Manufacture Order Item"),
    WORK_ORDER(50435, "Work Order"),
    WORK_ORDER_ITEM(50436, "Work Order Item"),
    WORK_ORDER_ASSIGNED_USER(50437, "Work Order Assigned User"),
    WORK_ORDER_INSTRUCTION(50438, "Work Order Instruction"),
    TRANSFER_ORDER(50440, "Transfer Order"),
    TRANSFER_ORDER_ITEM(50441, "Transfer Order Item"),
    POST_WO(50442, "Post Work Order"),
    POST_WO_ITEM(50443, "Post Work Order Item"),

    REGISTER(50444, "Register"),
    QUICK_LIST_ITEM(50445, "Quick List Item"),
    QUICK_LIST(50446, "Quick List"),
    /**
     * Post entries follow the same header-then-item pattern, so post purchase order is 50450 and
     * its item is 50451.
     */
    POST_PURCHASE_ORDER(50450, "Post Purchase Order"),
    POST_PURCHASE_ORDER_ITEM(50451, "Post Purchase Order Item"),
    POST(50452, "Post"),
    POST_SALES_ORDER(50453, "Post Sales Order"),
    POST_SALES_ORDER_ITEM(50454, "Post Sales Order Item"),
    POST_TRANSFER_ORDER(50455, "Post Transfer Order"),
    POST_TRANSFER_ORDER_ITEM(50456, "Post Transfer Order Item"),
    SHIPMENT(50457, "Shipment"),
    PICK(50510, "Pick"),
    PICK_ITEM(50511, "Pick Item"),
    SHIP(50520, "Ship"),
    SHIP_ITEM(50521, "Ship Item"),
    SHIP_CARTON(50522, "Ship Carton"),
    RECEIPT(50530, "Receipt"),
    RECEIPT_ITEM(50531, "Receipt Item"),
    RMA(50540, "RMA"),
    RMA_ITEM(50541, "RMA Item"),
    POS_TRANSACTION(50550, "POS Transaction"),
    TAX_RATE(50560, "Tax Rate"),
    TAX_CODE(50561, "Tax Code"),
    PAYMENT_METHOD(50570, "Payment Method"),
    WALLET(50571, "Wallet"),
    WALLET_PAYMENT(50572, "Wallet Payment"),
    SHIPPING_TERM(50601, "Shipping Term"),
    PAYMENT_TERM(50602, "Payment Term"),
    ASSOCIATED_PRICE(50603, "Associated Price"),
    PRICING_RULE(50604, "Pricing Rule"),
    /**
     * This label reads "Schedule Task" rather than echoing the constant identifier, so text built
     * from getName shows that wording.
     */
    FBSCHEDULED_TASK(50605, "Schedule Task"),
    FBSCHEDULED_HISTORY(50606, "Schedule History"),
    AS_ACCOUNT(50607, "As Account"),
    CURRENCY(50608, "Currency"),
    CURRENCY_RATE(50609, "Currency Rate"),
    ASSOCIATED_PRICE_TYPE(50610, "Associated Price Type"),
    FBSCHEDULED_REPORT_PARAMETER(50611, "Scheduled Report Parameter"),
    FOBPOINT(50612, "FOB Point"),
    CARTON_TYPE(50613, "Carton Type"),
    NOTIFICATION(50614, "Notification"),
    MEMO(50701, "Memo"),
    CUSTOM_FIELD(50702, "Custom Field"),
    CUSTOM_FIELD_TYPE(50703, "Custom Field Type"),
    CUSTOM_LIST(50704, "Custom List"),
    REPORT(50710, "Report"),
    /**
     * The label here is "Folder", so text built from getName never shows "Report Tree".
     */
    REPORT_TREE(50711, "Folder"),
    REPORT_PARAMETER(50712, "Report Parameter"),
    REPORT_HELPER(50713, "Report Helper"),
    REPORT_MODULE(50714, "Report To Module"),
    MODULE(50715, "Module"),
    USER_PROPERTY(50716, "User Property"),
    MONEY(50717, "Money"),
    USER(50718, "User"),
    USER_LOG(50719, "User Log"),
    CONSIGNMENT(50720, "Consignment"),
    WATCH(50721, "Watch"),
    USER_GROUP(50722, "User Group"),
    USER_GROUP_RELATION(50723, "User Group Relation"),
    USER_ACCESS(50724, "User Access"),
    UOM(50725, "Unit Of Measure"),
    TAX_AGENCY(50726, "Tax Agency"),
    CAL_EVENT(50727, "Calendar Event"),
    CAL_CATEGORY(50728, "Calendar Category"),
    ORDER_TYPE(50729, "Order Type"),
    USER_TO_LG(50730, "User To Location Group"),
    SO_ITEM_TO_MO_ITEM(50731, "Sales Order Item to Manufacture Order Item"),
    OBJECT_TO_OBJECT(50732, "Object to Object"),
    BI_SCRIPT(50733, "BI Script"),
    BI_REPORT(50734, "BI Report"),
    BI_REPORT_ACCESS(50735, "BI Report Access"),
    /**
     * Codes 50801 to 50804 name single measurements rather than stored records.
     */
    HEIGHT(50801, "Height"),
    WIDTH(50802, "Width"),
    LENGTH(50803, "Length"),
    WEIGHT(50804, "Weight"),
    DATA_EXPORT(50805, "SQL Data Export"),
    PLUGIN_PROPERTY(50901, "Plugin Property"),
    INTEGRATION_TYPE(50902, "Integration Type"),
    UPS(50904, "UPS"),
    PACKAGE_TYPE(50905, "Package Type"),
    DELIVERY_CONFIRMATION(50906, "Delivery Confirmation"),
    UPS_PAYMENT_TYPE(50907, "UPS Payment Type"),
    SHIP_UPS_DETAILS(50908, "Ship UPS Details"),
    SHIP_UPS_CARTON_DETAILS(50909, "Ship UPS Carton Details"),
    UPS_ACCOUNT(50910, "UPS Account"),
    USPS(50911, "USPS"),
    PLUGIN_DATA(50912, "Plugin Data"),
    PAYMENT_GATEWAY(50913, "Payment Gateway"),
    /**
     * BLANK sits at 50999, apart from every block, and its label has no characters, so placing its
     * name into a message adds no visible word.
     */
    BLANK(50999, "");

    /**
     * Numeric identity, assigned once by the constructor and not reassigned anywhere in this enum.
     */
    private int code;
    /**
     * Display label. This field is separate from Enum.name(), which still returns the constant
     * identifier, such as PART_COST.
     */
    private String name;

    private CodeObjectConst(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Codes are unique and ascend in declaration order, but nothing enforces this, so a new
     * constant must choose a free number.
     */
    public int getCode() {
        return this.code;
    }

    /**
     * Returns the label, for example "Bill of Materials" for BOM. If it were placed in slot {0} of
     * CodeErrorConst.DB_SAVE with "X1" as {1}, the text would read "Unable to save Bill of
     * Materials X1 to database."
     */
    public String getName() {
        return this.name;
    }
}
