/*
 * Stand-in for the app's formula server, written for local runs and tests; not the original server.
 */
package standin.formula;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

/**
 * The server's data, in memory: the seed loaded from the JSON files under
 * standin/formula/seed/ on the class path, plus what the app posts. Field names are the JSON keys.
 * <p>
 * Every list is a CopyOnWriteArrayList, so reading and iterating is safe at any time. A change that
 * must read and write as one step (check, then add or set) runs inside {@code synchronized (store)}.
 * Seed ids stay below 1000; {@link #newId()} hands out ids from 1000 up for everything posted.
 */
public class Store {

    private static final String SEED = "standin/formula/seed/";
    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    // brands.json
    public final List<Region> regions = new CopyOnWriteArrayList<Region>();
    public final List<FormulaSource> formulaSources = new CopyOnWriteArrayList<FormulaSource>();
    public final List<Brand> brands = new CopyOnWriteArrayList<Brand>();
    public final List<Product> products = new CopyOnWriteArrayList<Product>();
    // makers.json
    public final List<Maker> makers = new CopyOnWriteArrayList<Maker>();
    public final List<Auto> autos = new CopyOnWriteArrayList<Auto>();
    // lookups.json
    public final List<ColorType> colorTypes = new CopyOnWriteArrayList<ColorType>();
    public final List<ColorGroup> colorGroups = new CopyOnWriteArrayList<ColorGroup>();
    public final List<PettyCoat> pettyCoats = new CopyOnWriteArrayList<PettyCoat>();
    public final List<AutoPart> autoParts = new CopyOnWriteArrayList<AutoPart>();
    public final List<Unit> units = new CopyOnWriteArrayList<Unit>();
    public final List<Language> languages = new CopyOnWriteArrayList<Language>();
    public final List<Point> points = new CopyOnWriteArrayList<Point>();
    // colorants.json
    public final List<Colorant> colorants = new CopyOnWriteArrayList<Colorant>();
    public final List<Price> prices = new CopyOnWriteArrayList<Price>();
    // formulas.json
    public final List<Formula> formulas = new CopyOnWriteArrayList<Formula>();
    // users.json
    public final List<Shop> shops = new CopyOnWriteArrayList<Shop>();
    public final List<User> users = new CopyOnWriteArrayList<User>();
    // shop-data.json
    public final List<Customer> customers = new CopyOnWriteArrayList<Customer>();
    public final List<FormulaMaker> formulaMakers = new CopyOnWriteArrayList<FormulaMaker>();
    // messages.json
    public final List<Message> messages = new CopyOnWriteArrayList<Message>();
    public final List<Comment> comments = new CopyOnWriteArrayList<Comment>();
    public final List<ColorTask> tasks = new CopyOnWriteArrayList<ColorTask>();
    // posted only
    public final List<FormulaApplication> applications = new CopyOnWriteArrayList<FormulaApplication>();

    private final AtomicInteger nextId = new AtomicInteger(1000);
    /**
     * SID to UserId. The app's SID is its shop's id (it offers to delete a comment whose ShopId
     * equals its SID): a login keeps the shop's SID for the user who logged in last.
     */
    private final Map<Integer, Integer> sessions = new ConcurrentHashMap<Integer, Integer>();
    /** Mobile number or lower-cased e-mail address to the verification code last sent to it. */
    private final Map<String, String> codes = new ConcurrentHashMap<String, String>();
    /** Per-user state that searches keep between requests (SetSearchItem and the like). */
    private final Map<Integer, Map<String, Object>> userState = new ConcurrentHashMap<Integer, Map<String, Object>>();

    /** A store holding a fresh copy of the seed. */
    public static Store load() throws IOException {
        Store store = new Store();
        BrandsFile brandsFile = readSeed("brands.json", BrandsFile.class);
        store.regions.addAll(brandsFile.Regions);
        store.formulaSources.addAll(brandsFile.FormulaSources);
        store.brands.addAll(brandsFile.Brands);
        store.products.addAll(brandsFile.Products);
        MakersFile makersFile = readSeed("makers.json", MakersFile.class);
        store.makers.addAll(makersFile.Makers);
        store.autos.addAll(makersFile.Autos);
        LookupsFile lookupsFile = readSeed("lookups.json", LookupsFile.class);
        store.colorTypes.addAll(lookupsFile.ColorTypes);
        store.colorGroups.addAll(lookupsFile.ColorGroups);
        store.pettyCoats.addAll(lookupsFile.PettyCoats);
        store.autoParts.addAll(lookupsFile.AutoParts);
        store.units.addAll(lookupsFile.Units);
        store.languages.addAll(lookupsFile.Languages);
        store.points.addAll(lookupsFile.Points);
        ColorantsFile colorantsFile = readSeed("colorants.json", ColorantsFile.class);
        store.colorants.addAll(colorantsFile.Colorants);
        store.prices.addAll(colorantsFile.Prices);
        store.formulas.addAll(readSeed("formulas.json", FormulasFile.class).Formulas);
        UsersFile usersFile = readSeed("users.json", UsersFile.class);
        store.shops.addAll(usersFile.Shops);
        store.users.addAll(usersFile.Users);
        ShopDataFile shopDataFile = readSeed("shop-data.json", ShopDataFile.class);
        store.customers.addAll(shopDataFile.Customers);
        store.formulaMakers.addAll(shopDataFile.FormulaMakers);
        MessagesFile messagesFile = readSeed("messages.json", MessagesFile.class);
        store.messages.addAll(messagesFile.Messages);
        store.comments.addAll(messagesFile.Comments);
        store.tasks.addAll(messagesFile.Tasks);
        return store;
    }

    /** Reads one JSON file of the seed folder on the class path into the given type. */
    public static <T> T readSeed(String fileName, Class<T> type) throws IOException {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(SEED + fileName)) {
            if (in == null) {
                throw new IOException("Seed file not on the class path: " + SEED + fileName);
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return GSON.fromJson(reader, type);
            }
        }
    }

    /** A new id for something posted; unique across all kinds and above every seed id. */
    public int newId() {
        return nextId.incrementAndGet();
    }

    /** The time now as the store keeps times: "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return LocalDateTime.now().format(TIME);
    }

    // ------------------------------------------------------------------ look-ups

    public static <T> T first(List<T> items, Predicate<T> test) {
        for (T item : items) {
            if (test.test(item)) {
                return item;
            }
        }
        return null;
    }

    public static <T> List<T> all(List<T> items, Predicate<T> test) {
        List<T> found = new ArrayList<T>();
        for (T item : items) {
            if (test.test(item)) {
                found.add(item);
            }
        }
        return found;
    }

    public Region region(int id) {
        return first(regions, r -> r.RegionId == id);
    }

    public FormulaSource formulaSource(int id) {
        return first(formulaSources, s -> s.SourceId == id);
    }

    public Brand brand(int id) {
        return first(brands, b -> b.BrandId == id);
    }

    public Product product(int id) {
        return first(products, p -> p.ProductId == id);
    }

    public Maker maker(int id) {
        return first(makers, m -> m.MakerId == id);
    }

    public Auto auto(int id) {
        return first(autos, a -> a.AutoId == id);
    }

    public ColorType colorType(int id) {
        return first(colorTypes, t -> t.ColorTypeId == id);
    }

    public ColorGroup colorGroup(int id) {
        return first(colorGroups, g -> g.ColorGroupId == id);
    }

    public PettyCoat pettyCoat(int id) {
        return first(pettyCoats, p -> p.PettyCoatId == id);
    }

    public AutoPart autoPart(int id) {
        return first(autoParts, p -> p.AutoPartsId == id);
    }

    public Colorant colorant(int id) {
        return first(colorants, c -> c.ColorantId == id);
    }

    /** The unit of that name, compared without regard to case; null when none. */
    public Unit unit(String name) {
        return first(units, u -> u.UNITNAME.equalsIgnoreCase(name));
    }

    public Formula formula(int innerColorId) {
        return first(formulas, f -> f.InnerColorId == innerColorId);
    }

    /** True when the user may see the formula: a seed OEM or fleet formula, or a custom formula of the user's shop. */
    public static boolean visible(Formula formula, User user) {
        return !"custom".equals(formula.FormulaType) || formula.ShopId == user.ShopId;
    }

    /** The formula of that id when the user may see it ({@link #visible}), else null. */
    public Formula visibleFormula(User user, int innerColorId) {
        Formula formula = formula(innerColorId);
        return formula == null || !visible(formula, user) ? null : formula;
    }

    /** The user's brands in the user's order (BrandIds). */
    public List<Brand> brandsOf(User user) {
        List<Brand> found = new ArrayList<Brand>();
        for (int brandId : user.BrandIds) {
            Brand brand = brand(brandId);
            if (brand != null) {
                found.add(brand);
            }
        }
        return found;
    }

    /** Of these brands, the one the user's settings name as the default brand, else the first; null when there is none. */
    public static Brand defaultBrand(List<Brand> brands, User user) {
        Brand named = first(brands, b -> b.BrandName.equalsIgnoreCase(user.Settings.DefaultBrand));
        return named != null || brands.isEmpty() ? named : brands.get(0);
    }

    /** The brand's product the user's settings name as the default product, else its first; null when it has none. */
    public Product defaultProduct(User user, int brandId) {
        List<Product> own = all(products, p -> p.BrandId == brandId);
        Product named = first(own, p -> p.ProductName.equals(user.Settings.DefaultProduct));
        return named != null || own.isEmpty() ? named : own.get(0);
    }

    /** The regions a brand has formulas for, in its order (RegionIds). */
    public List<Region> regionsOf(Brand brand) {
        List<Region> found = new ArrayList<Region>();
        for (int regionId : brand.RegionIds) {
            Region region = region(regionId);
            if (region != null) {
                found.add(region);
            }
        }
        return found;
    }

    public Shop shop(int id) {
        return first(shops, s -> s.ShopId == id);
    }

    public Shop shopByCode(String shopCode) {
        return first(shops, s -> s.ShopCode.equalsIgnoreCase(shopCode.trim()));
    }

    public User user(int id) {
        return first(users, u -> u.UserId == id);
    }

    /** The user of that name, compared without regard to case; null when none. */
    public User findUser(String userName) {
        return first(users, u -> u.UserName.equalsIgnoreCase(userName.trim()));
    }

    public User userByMobile(String mobile) {
        return first(users, u -> u.BindMobile != null && !mobile.isEmpty() && u.BindMobile.equals(mobile.trim()));
    }

    public User userByEmail(String email) {
        return first(users, u -> u.BindEmail != null && !email.isEmpty() && u.BindEmail.equalsIgnoreCase(email.trim()));
    }

    // ------------------------------------------------------------------ sessions and codes

    /** Opens a session for the user and returns its SID: the id of the user's shop. */
    public int openSession(User user) {
        sessions.put(user.ShopId, user.UserId);
        return user.ShopId;
    }

    /** The user whose session this SID is, or null (SID "-1", "0", unknown). */
    public User userBySession(int sid) {
        Integer userId = sessions.get(sid);
        return userId == null ? null : user(userId);
    }

    /** "Sends" a 6-digit verification code to a mobile number or e-mail address: keeps it and logs it. */
    public String sendCode(String mobileOrEmail) {
        String code = String.format(Locale.ROOT, "%06d", ThreadLocalRandom.current().nextInt(1000000));
        codes.put(codeKey(mobileOrEmail), code);
        System.out.println("[formula-server] verification code for " + mobileOrEmail.trim() + ": " + code);
        return code;
    }

    /** The code last sent to this mobile number or e-mail address and not yet used; null when none. */
    public String verificationCode(String mobileOrEmail) {
        return codes.get(codeKey(mobileOrEmail));
    }

    /** True, and the code is used up, when it is the one last sent to this number or address. */
    public boolean useCode(String mobileOrEmail, String code) {
        return !code.isEmpty() && codes.remove(codeKey(mobileOrEmail), code.trim());
    }

    private static String codeKey(String mobileOrEmail) {
        return mobileOrEmail.trim().toLowerCase(Locale.ROOT);
    }

    /** The user's state kept between requests (search criteria and the like); never null. */
    public Map<String, Object> stateOf(User user) {
        return userState.computeIfAbsent(user.UserId, id -> new ConcurrentHashMap<String, Object>());
    }

    // ------------------------------------------------------------------ brands.json

    /** A region a brand's formulas are made for; the app's "source" (SourceSet, SourceId). */
    public static class Region {
        public int RegionId;
        public String RegionCode;
        public String Description;
    }

    /** Where a formula comes from (laboratory, field); the app's FormulaSourceSet. */
    public static class FormulaSource {
        public int SourceId;
        public String SourceName;
        public String SortFlag;
    }

    public static class Brand {
        public int BrandId;
        public String BrandCode;
        public String BrandName;
        /** The regions this brand has formulas for. */
        public List<Integer> RegionIds = new ArrayList<Integer>();
        public String CreateDate;
    }

    public static class Product {
        public int ProductId;
        public int BrandId;
        public String ProductCode;
        public String ProductName;
    }

    // ------------------------------------------------------------------ makers.json

    /** A car manufacturer. ShopId 0: from the seed; else added by that shop. */
    public static class Maker {
        public int MakerId;
        public String MakerName;
        public int ShopId;
    }

    /** A car model of a maker, with the years it was built. */
    public static class Auto {
        public int AutoId;
        public int MakerId;
        public String AutoName;
        public String YearFirstUsed;
        public String YearLastUsed;
        public int ShopId;
    }

    // ------------------------------------------------------------------ lookups.json

    public static class ColorType {
        public int ColorTypeId;
        public String ColorTypeName;
        public int ShopId;
    }

    public static class ColorGroup {
        public int ColorGroupId;
        public String ColorGroupName;
        public int ShopId;
    }

    /** The ground coat grey a formula is made over. */
    public static class PettyCoat {
        public int PettyCoatId;
        public String PettyCoatName;
    }

    public static class AutoPart {
        public int AutoPartsId;
        public String AutoPartsName;
    }

    /** A weight or volume unit; UNITTYPE 1 weight, 2 volume; UNITRATIO to grams or millilitres. */
    public static class Unit {
        public int UNITID;
        public String UNITNAME;
        public int UNITPRECISION;
        public double UNITRATIO;
        public int UNITTYPE;
    }

    /** A data language; LngId is the Windows LCID (1033 en-US, 2052 zh-CN). */
    public static class Language {
        public int LngId;
        public String ShortName;
        public String LngName;
        public String Culture;
    }

    /** A decimal separator choice. */
    public static class Point {
        public String Key;
        public String Value;
        public String Description;
    }

    // ------------------------------------------------------------------ colorants.json

    public static class Colorant {
        public int ColorantId;
        public int BrandId;
        public String ColorantCode;
        public String ColorantName;
        /** "#RRGGBB". */
        public String RGB;
        /** Grams per millilitre. */
        public double ColorantDensity;
        public int ColorGroupId;
        public String ColorantFeatures;
    }

    /** A colorant's price for one can size. ShopId 0: the list price every shop sees until it sets its own. */
    public static class Price {
        public int ColorantPriceId;
        public int ColorantId;
        public int ShopId;
        public double CanSize;
        public String UnitName;
        public double ColorantPrice1;
        public double ColorantMarketingPrice;
        public double ColorantPriceRate;
        public String SystemDate;
    }

    // ------------------------------------------------------------------ formulas.json

    /**
     * One colour formula: a car colour (maker, auto, years, codes) made with one brand's product.
     * FormulaType is "oem", "fleet" or "custom"; custom formulas belong to a shop (ShopId, UserId,
     * CustomerId, FormulaMakerId, AuditState 0 uncommitted, 1 in audit, 2 audited, 3 rejected).
     * A derivative colour names its parent in ParentInnerColorId. Amounts are grams for one litre.
     */
    public static class Formula {
        public int InnerColorId;
        public int ColorFormulaId;
        public String FormulaType;
        public int ParentInnerColorId;
        public String StandardCode;
        public String InnerColorCode;
        public String ColorDescribe;
        public String ColorMap;
        public int MakerId;
        public int AutoId;
        public String YearFirst;
        public String YearLast;
        public int ColorTypeId;
        public int ColorGroupId;
        public int PettyCoatId;
        public int AutoPartsId;
        public int BrandId;
        public int ProductId;
        public int RegionId;
        public int FormulaSourceId;
        /** "#RRGGBB". */
        public String Rgb;
        /** CIELAB (D65) of the colour at the 45° angle, worked out from Rgb. */
        public Lab Lab;
        /** Grain rank "1" (fine) to "7" (coarse) of an effect colour; "" for a solid colour. */
        public String Particle;
        public String FormulaVersionDate;
        public int Clicks;
        public List<Layer> Layers = new ArrayList<Layer>();
        public int ShopId;
        public int UserId;
        public int CustomerId;
        public int FormulaMakerId;
        public int AuditState;
        /** The addresses (/files/...) of the pictures posted with a custom formula. Not part of the seed. */
        public List<String> Images = new ArrayList<String>();
    }

    public static class Lab {
        public double L;
        public double A;
        public double B;
    }

    /** One coat of a formula ("1" the first), with its colorants. */
    public static class Layer {
        public String Layer;
        public String LayerDesctiption;
        public List<FormulaColorant> Colorants = new ArrayList<FormulaColorant>();
    }

    public static class FormulaColorant {
        public int ColorantId;
        /** Grams for one litre. */
        public double Amount;
    }

    // ------------------------------------------------------------------ users.json

    /**
     * A paint shop. ShopLogoType, OpenComment, CorrectSize and CarUploadConfig are the
     * entitlements the login answer hands to the app.
     */
    public static class Shop {
        public int ShopId;
        public String ShopCode;
        public String ShopName;
        public String ShopPhone;
        public String ShopAddress;
        public String Email;
        public String AfterSaleServiceContact;
        public String AfterSaleServicePhone;
        public int ShopLevel;
        public int ShopType;
        public int ShopLogoType;
        public String OpenComment;
        public String CorrectSize;
        public String CarUploadConfig;
        public String CreateTime;
    }

    /**
     * A registered user of a shop. UserLevel 2 is the restricted user; AuditRole 1 audits custom
     * formulas. BrandIds are the brands the user works with; Collections the InnerColorIds the
     * user collected.
     */
    public static class User {
        public int UserId;
        public String UserName;
        public String Password;
        public String SecondPassword;
        public String BindMobile;
        public String BindEmail;
        public int UserLevel;
        public int AuditRole;
        public int UserType;
        public int UserStatus;
        public int ShopId;
        public List<Integer> BrandIds = new ArrayList<Integer>();
        public List<Integer> Collections = new ArrayList<Integer>();
        public Settings Settings = new Settings();
        /** When the user last logged in; null before the first login (the app then opens its first-use guide). */
        public String LastLoginTime;
        /** The home menu grid the user set (Home/SetDefaultMenu), in Sequence order; null until set. Not part of the seed. */
        public transient List<MenuItem> DefaultMenu;
        /** The search form the user set per FormulaType (FormulaSearch/SetDefaultSearch), as the XML the app sends. Not part of the seed. */
        public transient Map<String, String> DefaultSearch = new ConcurrentHashMap<String, String>();
    }

    /** A user's standard settings; brand, product and source by name, as the settings screen keeps them. */
    public static class Settings {
        public String Currency = "$";
        public List<String> Currencies = new ArrayList<String>(Arrays.asList("$", "€", "¥"));
        public String Dot = ".";
        public String DotCount = "2";
        public String Language = "en-US";
        public int LanguageId = 1033;
        public String ShowLanguage = "System";
        public String DefaultBrand = "";
        public String DefaultProduct = "";
        public String DefaultSource = "";
        public String ColorantUnit = "G";
        public String CanUnit = "L";
        public int PageSize = 10;
    }

    // ------------------------------------------------------------------ shop-data.json

    public static class Customer {
        public int CustomerId;
        public String UniqueID;
        public int ShopId;
        public int UserId;
        public String CustomerName;
        public String Address;
        public String City;
        public String ZipCode;
        public String Phone;
        public double Discount;
        public String Email;
        public String Remark;
        public String CreatedDate;
    }

    /** A person of the shop who makes formulas. */
    public static class FormulaMaker {
        public int FormulaMakerId;
        public int ShopId;
        public String FormulaMakerName;
        public int FormulaMakerSex;
        public String FormulaMakerPhone;
        public String Address;
        public String Email;
        public String SocialAccount;
        public String Remark;
        public String CreateTime;
    }

    // ------------------------------------------------------------------ messages.json

    /** A message to one user; Status 0 unread, 1 read. */
    public static class Message {
        public int Id;
        public int UserId;
        public String Title;
        public String Summary;
        public String Content;
        public String Url;
        public int InfoType;
        public int Status;
        public String CreateDate;
    }

    /** A user's comment on a formula; FormulaResult 1 not usable ... 4 usable as it is. */
    public static class Comment {
        public String Id;
        public int UserId;
        public int ShopId;
        public int InnerColorId;
        public String Brand;
        public String Product;
        public String ColorCode;
        public String FormulaVersionDate;
        public int FormulaResult;
        public String Content;
        public String Contract;
        public String CarNumber;
        public String Model;
        public String ImageURL;
        public String AutoParts;
        public String PartImageURL;
        public String Time;
    }

    /** A remote colour-matching job; QueueStatus 0 waiting, 1 matching, 2 matched, 3 failed, -1 cancelled. */
    public static class ColorTask {
        public String JobId;
        public int UserId;
        public int ShopId;
        public int FormulaQueueId;
        public String CreateTime;
        public String InnerColorCode;
        public int BrandId;
        public int ProductId;
        public int Platform;
        public int LayNumber;
        public String FormulaVersion;
        public int QueueStatus;
        public String CanAmount;
        public String CanUnit;
        public String JobRunTime;
        public String JobCompletTime;
        public List<TaskColorant> Colorants = new ArrayList<TaskColorant>();
    }

    public static class TaskColorant {
        public int ColorantId;
        public double ColorantAmount;
    }

    // ------------------------------------------------------------------ posted only

    /** One entry of the home menu grid: Code ("OemSearch", "PriceManage", ...), IsShow 1 or 0, Sequence from 1. */
    public static class MenuItem {
        public String Code;
        public int IsShow;
        public int Sequence;
    }

    /** A shop's request for a formula the data set lacks (FormulaSearch/ApplyFormula). */
    public static class FormulaApplication {
        public int Id;
        public int ShopId;
        public int UserId;
        public String Year;
        public String ColorName;
        public String BrandName;
        public String ProductName;
        public String Manufacturer;
        public String AutoName;
        public String StandardColorCode;
        /** "RRGGBB". */
        public String RGB;
        public String CreateTime;
    }

    // ------------------------------------------------------------------ the files' shapes

    private static class BrandsFile {
        List<Region> Regions = new ArrayList<Region>();
        List<FormulaSource> FormulaSources = new ArrayList<FormulaSource>();
        List<Brand> Brands = new ArrayList<Brand>();
        List<Product> Products = new ArrayList<Product>();
    }

    private static class MakersFile {
        List<Maker> Makers = new ArrayList<Maker>();
        List<Auto> Autos = new ArrayList<Auto>();
    }

    private static class LookupsFile {
        List<ColorType> ColorTypes = new ArrayList<ColorType>();
        List<ColorGroup> ColorGroups = new ArrayList<ColorGroup>();
        List<PettyCoat> PettyCoats = new ArrayList<PettyCoat>();
        List<AutoPart> AutoParts = new ArrayList<AutoPart>();
        List<Unit> Units = new ArrayList<Unit>();
        List<Language> Languages = new ArrayList<Language>();
        List<Point> Points = new ArrayList<Point>();
    }

    private static class ColorantsFile {
        List<Colorant> Colorants = new ArrayList<Colorant>();
        List<Price> Prices = new ArrayList<Price>();
    }

    private static class FormulasFile {
        List<Formula> Formulas = new ArrayList<Formula>();
    }

    private static class UsersFile {
        List<Shop> Shops = new ArrayList<Shop>();
        List<User> Users = new ArrayList<User>();
    }

    private static class ShopDataFile {
        List<Customer> Customers = new ArrayList<Customer>();
        List<FormulaMaker> FormulaMakers = new ArrayList<FormulaMaker>();
    }

    private static class MessagesFile {
        List<Message> Messages = new ArrayList<Message>();
        List<Comment> Comments = new ArrayList<Comment>();
        List<ColorTask> Tasks = new ArrayList<ColorTask>();
    }
}
