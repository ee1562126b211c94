/*
 * Holds one reply whose Data is a single record with identifying strings, an RGB string, five
 * doubles named L, A, B, C and H, a shop id, a data source, a creation time and a MeasurementList
 * of nested MeasurementListBean entries. Each MeasurementListBean pairs an Angle and SimpleName
 * with its own RGB string, the same five doubles, a DiffuseCoarseness value and thirty-one BMAR
 * values. Values only pass through setters and getters: nothing is computed, checked or converted,
 * and no constructor is declared, so unset fields hold 0, 0.0 or null.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class OriginCarDetailBean {

    private boolean IsSucess;
    private String ErrorCode;
    private String ErrorMsg;

    /**
     * Nothing ties IsSucess to Data: a bean with IsSucess true may still hold a null Data, and one
     * with false may hold a record, so callers check getData() for null before reading from it.
     */
    private DataBean Data;

    public boolean isIsSucess() {
        return IsSucess;
    }

    public void setIsSucess(boolean IsSucess) {
        this.IsSucess = IsSucess;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Shares every field name with OriginCarListBean.DataBean but is a separate class. The only
     * difference is MeasurementList, typed here as List<MeasurementListBean> and there as Object,
     * so an instance of one cannot be passed where the other is expected.
     */
    public static class DataBean {
        private int OriginalCarColorId;
        private String Manufacturer;
        private String Auto;
        private String StandardCode;
        private String CarNumber;
        private String Contact;
        private String Remark;
        /**
         * RGB is kept as a String and never parsed here, so its format is whatever the setter
         * received, and nothing keeps it consistent with the L to H doubles.
         */
        private String RGB;
        /**
         * The five doubles start at 0.0 and, being primitives, cannot be null, so a record whose
         * values were never set reads the same as one holding real zeros.
         */
        private double L;
        private double A;
        private double B;
        private double C;
        private double H;
        private int ShopId;
        /**
         * DataSource is a bare int with no constants or range check in this class, so any int is
         * accepted.
         */
        private int DataSource;
        /**
         * CreatedTime stays a String, so sorting or comparing records by time requires the caller
         * to parse it first.
         */
        private String CreatedTime;

        /**
         * Set and returned as the same reference with no copy; it may be null or empty, and
         * iterating a null list throws NullPointerException.
         */
        private List<MeasurementListBean> MeasurementList;

        public int getOriginalCarColorId() {
            return OriginalCarColorId;
        }

        public void setOriginalCarColorId(int OriginalCarColorId) {
            this.OriginalCarColorId = OriginalCarColorId;
        }

        public String getManufacturer() {
            return Manufacturer;
        }

        public void setManufacturer(String Manufacturer) {
            this.Manufacturer = Manufacturer;
        }

        public String getAuto() {
            return Auto;
        }

        public void setAuto(String Auto) {
            this.Auto = Auto;
        }

        public String getStandardCode() {
            return StandardCode;
        }

        public void setStandardCode(String StandardCode) {
            this.StandardCode = StandardCode;
        }

        public String getCarNumber() {
            return CarNumber;
        }

        public void setCarNumber(String CarNumber) {
            this.CarNumber = CarNumber;
        }

        public String getContact() {
            return Contact;
        }

        public void setContact(String Contact) {
            this.Contact = Contact;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        /**
         * Returns the stored String unchanged, or null if setRGB was never called.
         */
        public String getRGB() {
            return RGB;
        }

        public void setRGB(String RGB) {
            this.RGB = RGB;
        }

        /**
         * Each of the L, A, B, C and H getters returns only its own field; no accessor derives one
         * from another, so calling setA does not change what getC or getH return.
         */
        public double getL() {
            return L;
        }

        public void setL(double L) {
            this.L = L;
        }

        public double getA() {
            return A;
        }

        public void setA(double A) {
            this.A = A;
        }

        public double getB() {
            return B;
        }

        public void setB(double B) {
            this.B = B;
        }

        public double getC() {
            return C;
        }

        public void setC(double C) {
            this.C = C;
        }

        public double getH() {
            return H;
        }

        public void setH(double H) {
            this.H = H;
        }

        public int getShopId() {
            return ShopId;
        }

        public void setShopId(int ShopId) {
            this.ShopId = ShopId;
        }

        public int getDataSource() {
            return DataSource;
        }

        public void setDataSource(int DataSource) {
            this.DataSource = DataSource;
        }

        public String getCreatedTime() {
            return CreatedTime;
        }

        public void setCreatedTime(String CreatedTime) {
            this.CreatedTime = CreatedTime;
        }

        /**
         * Hands back the caller's own list object, so adding to it after setMeasurementList also
         * changes this record's measurements.
         */
        public List<MeasurementListBean> getMeasurementList() {
            return MeasurementList;
        }

        public void setMeasurementList(List<MeasurementListBean> MeasurementList) {
            this.MeasurementList = MeasurementList;
        }

        /**
         * MeasurementTempID and BMAId are ints that default to 0, and Angle and SimpleName are
         * Strings that default to null. Nothing enforces unique Angle values within one
         * MeasurementList, so duplicate entries are kept as given.
         */
        public static class MeasurementListBean {
            private int MeasurementTempID;
            private int BMAId;
            private String Angle;
            private String SimpleName;
            private String RGB;
            /**
             * A double like the others, so it is 0.0 until set and cannot signal absence with
             * null.
             */
            private double DiffuseCoarseness;
            private double L;
            private double A;
            private double B;
            private double C;
            private double H;
            /**
             * Thirty-one separate BMAR doubles follow, suffixed 400 to 700 in steps of 10, so (700
             * − 400) / 10 + 1 = 31. They are not an array, so code walking them must call each
             * getter by name, and adding a suffix means adding a field, a getter and a setter.
             */
            private double BMAR400;
            private double BMAR410;
            private double BMAR420;
            private double BMAR430;
            private double BMAR440;
            private double BMAR450;
            private double BMAR460;
            private double BMAR470;
            private double BMAR480;
            private double BMAR490;
            private double BMAR500;
            private double BMAR510;
            private double BMAR520;
            private double BMAR530;
            private double BMAR540;
            private double BMAR550;
            private double BMAR560;
            private double BMAR570;
            private double BMAR580;
            private double BMAR590;
            private double BMAR600;
            private double BMAR610;
            private double BMAR620;
            private double BMAR630;
            private double BMAR640;
            private double BMAR650;
            private double BMAR660;
            private double BMAR670;
            private double BMAR680;
            private double BMAR690;
            private double BMAR700;

            /**
             * MeasurementTempID and BMAId are independent ints; neither setter checks the value or
             * relates one to the other.
             */
            public int getMeasurementTempID() {
                return MeasurementTempID;
            }

            public void setMeasurementTempID(int MeasurementTempID) {
                this.MeasurementTempID = MeasurementTempID;
            }

            public int getBMAId() {
                return BMAId;
            }

            public void setBMAId(int BMAId) {
                this.BMAId = BMAId;
            }

            /**
             * Angle is kept as a String, so comparing or sorting entries by angle requires the
             * caller to parse it.
             */
            public String getAngle() {
                return Angle;
            }

            public void setAngle(String Angle) {
                this.Angle = Angle;
            }

            public String getSimpleName() {
                return SimpleName;
            }

            public void setSimpleName(String SimpleName) {
                this.SimpleName = SimpleName;
            }

            public String getRGB() {
                return RGB;
            }

            public void setRGB(String RGB) {
                this.RGB = RGB;
            }

            public double getDiffuseCoarseness() {
                return DiffuseCoarseness;
            }

            public void setDiffuseCoarseness(double DiffuseCoarseness) {
                this.DiffuseCoarseness = DiffuseCoarseness;
            }

            public double getL() {
                return L;
            }

            public void setL(double L) {
                this.L = L;
            }

            public double getA() {
                return A;
            }

            public void setA(double A) {
                this.A = A;
            }

            public double getB() {
                return B;
            }

            public void setB(double B) {
                this.B = B;
            }

            public double getC() {
                return C;
            }

            public void setC(double C) {
                this.C = C;
            }

            public double getH() {
                return H;
            }

            public void setH(double H) {
                this.H = H;
            }

            /**
             * From here to the end, the BMAR getter and setter pairs follow the fields one to one
             * in ascending suffix order, and each touches only its own field.
             */
            public double getBMAR400() {
                return BMAR400;
            }

            public void setBMAR400(double BMAR400) {
                this.BMAR400 = BMAR400;
            }

            public double getBMAR410() {
                return BMAR410;
            }

            public void setBMAR410(double BMAR410) {
                this.BMAR410 = BMAR410;
            }

            public double getBMAR420() {
                return BMAR420;
            }

            public void setBMAR420(double BMAR420) {
                this.BMAR420 = BMAR420;
            }

            public double getBMAR430() {
                return BMAR430;
            }

            public void setBMAR430(double BMAR430) {
                this.BMAR430 = BMAR430;
            }

            public double getBMAR440() {
                return BMAR440;
            }

            public void setBMAR440(double BMAR440) {
                this.BMAR440 = BMAR440;
            }

            public double getBMAR450() {
                return BMAR450;
            }

            public void setBMAR450(double BMAR450) {
                this.BMAR450 = BMAR450;
            }

            public double getBMAR460() {
                return BMAR460;
            }

            public void setBMAR460(double BMAR460) {
                this.BMAR460 = BMAR460;
            }

            public double getBMAR470() {
                return BMAR470;
            }

            public void setBMAR470(double BMAR470) {
                this.BMAR470 = BMAR470;
            }

            public double getBMAR480() {
                return BMAR480;
            }

            public void setBMAR480(double BMAR480) {
                this.BMAR480 = BMAR480;
            }

            public double getBMAR490() {
                return BMAR490;
            }

            public void setBMAR490(double BMAR490) {
                this.BMAR490 = BMAR490;
            }

            /**
             * Mapping the BMAR pairs to a zero-based index i gives suffix = 400 + 10 × i, so
             * getBMAR500 is at i = 10, the eleventh pair.
             */
            public double getBMAR500() {
                return BMAR500;
            }

            public void setBMAR500(double BMAR500) {
                this.BMAR500 = BMAR500;
            }

            public double getBMAR510() {
                return BMAR510;
            }

            public void setBMAR510(double BMAR510) {
                this.BMAR510 = BMAR510;
            }

            public double getBMAR520() {
                return BMAR520;
            }

            public void setBMAR520(double BMAR520) {
                this.BMAR520 = BMAR520;
            }

            public double getBMAR530() {
                return BMAR530;
            }

            public void setBMAR530(double BMAR530) {
                this.BMAR530 = BMAR530;
            }

            public double getBMAR540() {
                return BMAR540;
            }

            public void setBMAR540(double BMAR540) {
                this.BMAR540 = BMAR540;
            }

            public double getBMAR550() {
                return BMAR550;
            }

            public void setBMAR550(double BMAR550) {
                this.BMAR550 = BMAR550;
            }

            public double getBMAR560() {
                return BMAR560;
            }

            public void setBMAR560(double BMAR560) {
                this.BMAR560 = BMAR560;
            }

            public double getBMAR570() {
                return BMAR570;
            }

            public void setBMAR570(double BMAR570) {
                this.BMAR570 = BMAR570;
            }

            public double getBMAR580() {
                return BMAR580;
            }

            public void setBMAR580(double BMAR580) {
                this.BMAR580 = BMAR580;
            }

            public double getBMAR590() {
                return BMAR590;
            }

            public void setBMAR590(double BMAR590) {
                this.BMAR590 = BMAR590;
            }

            /**
             * Under that mapping, getBMAR600 is at i = (600 − 400) / 10 = 20.
             */
            public double getBMAR600() {
                return BMAR600;
            }

            public void setBMAR600(double BMAR600) {
                this.BMAR600 = BMAR600;
            }

            public double getBMAR610() {
                return BMAR610;
            }

            public void setBMAR610(double BMAR610) {
                this.BMAR610 = BMAR610;
            }

            public double getBMAR620() {
                return BMAR620;
            }

            public void setBMAR620(double BMAR620) {
                this.BMAR620 = BMAR620;
            }

            public double getBMAR630() {
                return BMAR630;
            }

            public void setBMAR630(double BMAR630) {
                this.BMAR630 = BMAR630;
            }

            public double getBMAR640() {
                return BMAR640;
            }

            public void setBMAR640(double BMAR640) {
                this.BMAR640 = BMAR640;
            }

            public double getBMAR650() {
                return BMAR650;
            }

            public void setBMAR650(double BMAR650) {
                this.BMAR650 = BMAR650;
            }

            public double getBMAR660() {
                return BMAR660;
            }

            public void setBMAR660(double BMAR660) {
                this.BMAR660 = BMAR660;
            }

            public double getBMAR670() {
                return BMAR670;
            }

            public void setBMAR670(double BMAR670) {
                this.BMAR670 = BMAR670;
            }

            public double getBMAR680() {
                return BMAR680;
            }

            public void setBMAR680(double BMAR680) {
                this.BMAR680 = BMAR680;
            }

            public double getBMAR690() {
                return BMAR690;
            }

            public void setBMAR690(double BMAR690) {
                this.BMAR690 = BMAR690;
            }

            /**
             * getBMAR700 is the last pair, at i = 30, so a loop over every BMAR value runs i from
             * 0 to 30 inclusive.
             */
            public double getBMAR700() {
                return BMAR700;
            }

            public void setBMAR700(double BMAR700) {
                this.BMAR700 = BMAR700;
            }
        }
    }
}
