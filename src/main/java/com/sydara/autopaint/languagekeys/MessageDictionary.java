/*
 * Builds and serves one shared table from text keys to English display strings, used as a lookup
 * for message codes and setting labels. The table is built lazily: the first call to
 * getDictionaries fills it through setDictionaries, and later calls return the same instance
 * without rebuilding it. All access to the field goes through the synchronized getter, so filling
 * the table and handing it out happen under the class lock. Callers receive the live table rather
 * than a copy, so any entry they add, replace or remove is seen by every later caller.
 */
package com.sydara.autopaint.languagekeys;

import java.util.Hashtable;

/**
 * Holds only static state, so every caller in the process shares one table.
 */
public class MessageDictionary {


    /**
     * Stays null until the first getDictionaries call and is never reset afterwards, so the table
     * is built at most once per class load.
     */
    private static Hashtable<String, String> Dictionaries;

    /**
     * The static synchronized modifier locks on the class object, so two threads calling this for
     * the first time cannot both see null and build two tables. A lookup for an unknown key
     * returns null through Hashtable.get, so callers must handle a missing entry themselves.
     */
    public static synchronized Hashtable<String, String> getDictionaries() {
        // The null check is the only trigger for building the table, and setDictionaries is
        // private and called nowhere else.
        if (Dictionaries == null) {
            setDictionaries();
        }

        // Returns the same mutable instance on every call. Hashtable rejects null keys and values,
        // so a caller that tries to put a null into it gets a NullPointerException.
        return Dictionaries;
    }

    /**
     * Must run only under the getter's lock. The field is assigned the empty table before it is
     * filled, so code that read the field directly while this runs would see a partly filled
     * table.
     */
    private static void setDictionaries() {
        // A fresh table is created on each run, so calling this again would discard any entries
        // callers had added to the old one.
        Dictionaries = new Hashtable<String, String>();

        // Keys follow two styles, coded message ids such as I0009100 and readable ids such as
        // Setting_Screen_Lock. Both share one flat namespace, so a repeated key would quietly
        // replace the earlier value.
        Dictionaries.put("I0009100", "Confirm To Delete ?");
        Dictionaries.put("I0009101", "Existing Formula, Still Save?");
        Dictionaries.put("I0009102", "Low Version Of Formula, Still Import ?");
        Dictionaries.put("I0009103", "Empty Import?");

        // Values are not unique: Manual is stored under both Setting_FormulaType_Manual and
        // Setting_SoftPattern_Manual. The table therefore cannot be inverted to find a key from
        // its text.
        Dictionaries.put("Tint_Device_Busy", "the device is busy,please wait a minutes");
        Dictionaries.put("Tint_Device_Closing", "the device is closing");
        Dictionaries.put("I0009901", "Setting，Update Succeed!");
        Dictionaries.put("Setting_Dots_Windows", "Windows");

        // Each group of Setting_ keys has the shape Setting_<Group>_<Option>, so a caller can
        // build a label key by joining a group name and an option name.
        Dictionaries.put("Setting_Screen_None", "None");
        Dictionaries.put("Setting_Screen_ScreenSaver", "ScreenSaver");
        Dictionaries.put("Setting_Screen_Lock", "Lock");

        Dictionaries.put("Setting_Module_Tint", "Tint");

        Dictionaries.put("Setting_FindType_Series", "Class priority");
        Dictionaries.put("Setting_FindType_FormulaCode", "Color priority");

        Dictionaries.put("Setting_FormulaType_Standard", "Standard");
        Dictionaries.put("Setting_FormulaType_Myself", "Myself");
        Dictionaries.put("Setting_FormulaType_Manual", "Manual");
        Dictionaries.put("Setting_FormulaType_History", "History");
        Dictionaries.put("Setting_FormulaType_Favourite", "Favourite");

        Dictionaries.put("Setting_Class_Series", "Series Class");
        Dictionaries.put("Setting_Class_ColorCard", "ColorCard Class");

        Dictionaries.put("Setting_DisplayStyles_Simple", "Simple");
        Dictionaries.put("Setting_DisplayStyles_General", "General");
        Dictionaries.put("Setting_DisplayStyles_Detail", "Detail");

        Dictionaries.put("Setting_DispenserPattern_Direct", "Direct");
        Dictionaries.put("Setting_DispenserPattern_Lan", "Lan");
        Dictionaries.put("Setting_DispenserPattern_Internet", "Internet");

        Dictionaries.put("Setting_SoftPattern_Auto", "Auto");
        Dictionaries.put("Setting_SoftPattern_Manual", "Manual");
        Dictionaries.put("Setting_SoftPattern_Link", "Link");
        Dictionaries.put("Setting_SoftPattern_Interface", "Interface");

        // Within a coded group the last digit tracks the action. For example, I0103101, I0103102
        // and I0103103 are Added, Modified and Deleted, and the Customer and Unit groups follow
        // the same 1, 2, 3 pattern.
        Dictionaries.put("I0103201", "Prefill Can Modified.");

        Dictionaries.put("I0103102", "Colorant Modified.");
        Dictionaries.put("I0103101", "Colorant Added.");
        Dictionaries.put("I0103103", "Colorant Deleted.");

        Dictionaries.put("I0103502", "Customer Modified.");
        Dictionaries.put("I0103501", "Customer Added.");
        Dictionaries.put("I0103503", "Customer Deleted.");

        Dictionaries.put("I0103602", "Formula Code Modified.");
        Dictionaries.put("I0103601", "Formula Code Added.");

        Dictionaries.put("I0103401", "Favourite Added.");
        Dictionaries.put("I0103402", "Favourite Deleted.");

        Dictionaries.put("I0103303", "Unit Deleted.");
        Dictionaries.put("I0103302", "Unit Modified.");
        Dictionaries.put("I0103301", "Unit Added.");

        Dictionaries.put("I0103901", "User Password Modified.");


        // These six I01090xx entries are column captions rather than full sentences. They are
        // inserted out of numeric order, which has no effect because Hashtable keeps no insertion
        // order.
        Dictionaries.put("I0109000", "Formula Code");
        Dictionaries.put("I0109004", "Created Time");
        Dictionaries.put("I0109002", "Customer Name");
        Dictionaries.put("I0109003", "Product Name");
        Dictionaries.put("I0109005", "Remark");
        Dictionaries.put("I0109001", "Series");

        Dictionaries.put("I0101101", "My Formula Added.");
        Dictionaries.put("I0101102", "My Formula Modified.");
        Dictionaries.put("I0101103", "My Formula Deleted.");

        // These I01000xx startup progress texts are inserted out of numeric order. Any caller that
        // shows them in sequence must order the keys itself, because iterating a Hashtable does
        // not follow the order of the put calls.
        Dictionaries.put("I0100004", "Software Initialized.");
        Dictionaries.put("I0100001", "Configuration Initializing...");
        Dictionaries.put("I0100000", "System Database Detecting....");
        Dictionaries.put("I0100007", "Dispenser Initializing....");
        Dictionaries.put("I0100006", "Local Authentication Receiving....");
        Dictionaries.put("I0100005", "Run Parameter Receiving....");
        Dictionaries.put("I0100009", "System Resource Initializing...");
        Dictionaries.put("I0100008", "Start Cache Data...");
        Dictionaries.put("I0100010", "Network Authentication Initializing...");

        // These I0102xxx entries cover data import steps and failures. Numbers 000 through 081 are
        // filled here with no gap, and 101 and 109 are added further down.
        Dictionaries.put("I0102009", "Redundant Data Removing.");
        Dictionaries.put("I0102002", "Reads Import Parameters.");
        Dictionaries.put("I0102001", "Start Load The Import Data.");
        Dictionaries.put("I0102000", "Start Import The Data.");

        Dictionaries.put("I0102016", "Failed To Load The Import Document.");
        Dictionaries.put("I0102017", "Failed To Read Configuration Parameters.");
        Dictionaries.put("I0102070", "Please Choose The Import Mode.");

        Dictionaries.put("I0102005", "Standard Formula Related Data Removing.");
        Dictionaries.put("I0102006", "Start Import Standard Formula Data.");
        Dictionaries.put("I0102004", "Basic Formula Data Importing.");
        Dictionaries.put("I0102007", "Formula Data Importing.");
        Dictionaries.put("I0102003", "Loading Standard Formula Data");
        Dictionaries.put("I0102013", "Start Formatting Data.");
        Dictionaries.put("I0102012", "Reading  Parameters Of Formula.");

        Dictionaries.put("I0102015", "Import Standard Formula Failure.");
        Dictionaries.put("I0102018", "Import  Formula Failure.");

        Dictionaries.put("I0102021", "Failed To Get Import Data Of ColorExpert2 Version.");
        Dictionaries.put("I0102020", "Failed To Get Import Data Of ColorExpert3 Version.");
        Dictionaries.put("I0102019", "Failed To Sampling Data Import.");
        Dictionaries.put("I0102011", "Start Identifing Document Validity.");

        Dictionaries.put("I0102008", "Start Updating Basic Data Of Standard Formula.");
        Dictionaries.put("I0102014", "Standard Formula Imported");

        Dictionaries.put("I0102022","Improper Formula Type, Unallowed To Import");
        Dictionaries.put("I0102023","Low Formula Version, Still Import?");

        // Each key from I0102024 through I0102069 maps to the same identical string. A lookup by
        // any of these keys succeeds, but the text it returns does not tell one message from
        // another.
        Dictionaries.put("I0102024", "提示信息[待翻译]");
        Dictionaries.put("I0102025", "提示信息[待翻译]");
        Dictionaries.put("I0102026", "提示信息[待翻译]");
        Dictionaries.put("I0102027", "提示信息[待翻译]");
        Dictionaries.put("I0102028", "提示信息[待翻译]");
        Dictionaries.put("I0102029", "提示信息[待翻译]");
        Dictionaries.put("I0102030", "提示信息[待翻译]");
        Dictionaries.put("I0102031", "提示信息[待翻译]");
        Dictionaries.put("I0102032", "提示信息[待翻译]");
        Dictionaries.put("I0102033", "提示信息[待翻译]");
        Dictionaries.put("I0102034", "提示信息[待翻译]");
        Dictionaries.put("I0102035", "提示信息[待翻译]");
        Dictionaries.put("I0102036", "提示信息[待翻译]");
        Dictionaries.put("I0102037", "提示信息[待翻译]");
        Dictionaries.put("I0102038", "提示信息[待翻译]");
        Dictionaries.put("I0102039", "提示信息[待翻译]");
        Dictionaries.put("I0102040", "提示信息[待翻译]");
        Dictionaries.put("I0102041", "提示信息[待翻译]");
        Dictionaries.put("I0102042", "提示信息[待翻译]");
        Dictionaries.put("I0102043", "提示信息[待翻译]");
        Dictionaries.put("I0102044", "提示信息[待翻译]");
        Dictionaries.put("I0102045", "提示信息[待翻译]");
        Dictionaries.put("I0102046", "提示信息[待翻译]");
        Dictionaries.put("I0102047", "提示信息[待翻译]");
        Dictionaries.put("I0102048", "提示信息[待翻译]");
        Dictionaries.put("I0102049", "提示信息[待翻译]");
        Dictionaries.put("I0102050", "提示信息[待翻译]");
        Dictionaries.put("I0102051", "提示信息[待翻译]");
        Dictionaries.put("I0102052", "提示信息[待翻译]");
        Dictionaries.put("I0102053", "提示信息[待翻译]");
        Dictionaries.put("I0102054", "提示信息[待翻译]");
        Dictionaries.put("I0102055", "提示信息[待翻译]");
        Dictionaries.put("I0102056", "提示信息[待翻译]");
        Dictionaries.put("I0102057", "提示信息[待翻译]");
        Dictionaries.put("I0102058", "提示信息[待翻译]");
        Dictionaries.put("I0102059", "提示信息[待翻译]");
        Dictionaries.put("I0102060", "提示信息[待翻译]");
        Dictionaries.put("I0102061", "提示信息[待翻译]");
        Dictionaries.put("I0102062", "提示信息[待翻译]");
        Dictionaries.put("I0102063", "提示信息[待翻译]");
        Dictionaries.put("I0102064", "提示信息[待翻译]");
        Dictionaries.put("I0102065", "提示信息[待翻译]");
        Dictionaries.put("I0102066", "提示信息[待翻译]");
        Dictionaries.put("I0102067", "提示信息[待翻译]");
        Dictionaries.put("I0102068", "提示信息[待翻译]");
        Dictionaries.put("I0102069", "提示信息[待翻译]");

        // This I01021xx key holds the text for formula export, which is stored beside the import
        // keys but numbered in a separate range.
        Dictionaries.put("I0102101", "Formual Export Succeed");

        Dictionaries.put("I0102109", "Private data");

        Dictionaries.put("I0102071", "User data file verifying");
        Dictionaries.put("I0102072", "Unknown unique user verification label, import rejected");
        Dictionaries.put("I0102073", "Import formula version is lower than current version, continue or not?");
        Dictionaries.put("I0102074", "Analyzing user data data");
        Dictionaries.put("I0102075", "Failed to analyze user data of colorexpert 3.");
        Dictionaries.put("I0102076", "Failed to analyze user data of colorexpert 2.");
        Dictionaries.put("I0102077", "Data deleting");
        Dictionaries.put("I0102078", "Importing user data");
        Dictionaries.put("I0102079", "User data updating");
        Dictionaries.put("I0102080", "User data imported");
        Dictionaries.put("I0102081", "Failed to import user data");

        // The keys from All through HistoryFormula are plain names rather than codes. The text
        // shown can differ from the key: TopFormula maps to Top and CustomerFormula maps to My
        // Formula.
        Dictionaries.put("All", "All");
        Dictionaries.put("TopFormula", "Top");
        Dictionaries.put("FashionFormula", "Top 30");

        Dictionaries.put("Favourite", "Favourite");
        Dictionaries.put("StandardFormula", "Standard Formula");
        Dictionaries.put("CustomerFormula", "My Formula");
        Dictionaries.put("ManualFormula", "Manual Dispensing");
        Dictionaries.put("HistoryFormula", "History Formula");

        // The I13xxxxx keys cover label actions, and the I11xxxxx keys that follow cover tasks,
        // shortcuts, backup and programs. The third digit pair separates the features.
        Dictionaries.put("I1300001", "Confirm To Delete the label ?");
        Dictionaries.put("I1300002", "Label，Save Succeed!");

        Dictionaries.put("I1300101", "Label , Import Succeed");
        Dictionaries.put("I1300102", "Label , Export Succeed");

        Dictionaries.put("I1102101", "Task New Succeed!");
        Dictionaries.put("I1102102", "Task Modify Succeed!");
        Dictionaries.put("I1101101", "Shortcut Modify Succeed!");
        Dictionaries.put("I1104101", "Data Backup Succeed!");
        Dictionaries.put("I1104102", "Data Restore Succeed!");
        // This I0000029 text asks a question that has both OK and restart outcomes. The table
        // supplies only the wording, and acting on the answer is left to the caller.
        Dictionaries.put("I0000029", "Do you want to reset the data? Click OK to reset the data and restart");

        Dictionaries.put("I1105101", "Modify Program Succeed!");
        Dictionaries.put("I1105102", "New Program Succeed!");

        Dictionaries.put("Main_ShowShortcutMenu_ToolTip", "Click To Show Shortcut Menu!");

        // Most statistics keys map to themselves. The exception is CustomerFormulaStats, which
        // maps to MyFormulaStats, so code must not assume a key and its value are the same.
        Dictionaries.put("ColorCardStats", "ColorCardStats");
        Dictionaries.put("ProductStats", "ProductStats");
        Dictionaries.put("CanSizeStats", "CanSizeStats");
        Dictionaries.put("ColorantsStats", "ColorantsStats");
        Dictionaries.put("FailFormulaStats", "FailFormulaStats");
        Dictionaries.put("CustomerFormulaStats", "MyFormulaStats");
        Dictionaries.put("CustomStatistics", "CustomStatistics");
    }
}
