/*
 * Models a search-settings document in which each of eight named search fields gets its own nested
 * object holding the same pair of int values, IsShow and Sequence. The holder classes only store
 * values; unset ints read as 0 and unset objects as null. Unlike the beans in the other file, none
 * of these classes implements Serializable.
 */
package com.sydara.autopaint.phone.model;

/**
 * SearchConfiguration is both a public field and reachable through its getter and setter. Both
 * paths read and write the same single reference.
 */
public class SearchConfigurationJsonBean {

    /**
     * SearchConfiguration : {"StandardCode":{"IsShow":0,"Sequence":0},"Manufacturer":{"IsShow":0,"Sequence":0},"Auto":{"IsShow":0,"Sequence":0},"Year":{"IsShow":0,"Sequence":0},"InnerColorCode":{"IsShow":0,"Sequence":0},"ColorDesc":{"IsShow":0,"Sequence":0},"ColorGroup":{"IsShow":0,"Sequence":0},"ColorType":{"IsShow":0,"Sequence":0}}
     */

    public SearchConfiguration SearchConfiguration;

    /**
     * Returns the stored object, or null if neither the setter nor direct field access has
     * assigned it.
     */
    public SearchConfiguration getSearchConfiguration() {
        return SearchConfiguration;
    }

    public void setSearchConfiguration(SearchConfiguration SearchConfiguration) {
        this.SearchConfiguration = SearchConfiguration;
    }

    /**
     * Holds one object per search field. Each slot has its own class even though all eight have
     * identical content, so an object made for one slot cannot be stored in another.
     */
    public static class SearchConfiguration {
        /**
         * StandardCode : {"IsShow":0,"Sequence":0}
         * Manufacturer : {"IsShow":0,"Sequence":0}
         * Auto : {"IsShow":0,"Sequence":0}
         * Year : {"IsShow":0,"Sequence":0}
         * InnerColorCode : {"IsShow":0,"Sequence":0}
         * ColorDesc : {"IsShow":0,"Sequence":0}
         * ColorGroup : {"IsShow":0,"Sequence":0}
         * ColorType : {"IsShow":0,"Sequence":0}
         */

        public StandardCode StandardCode;
        /**
         * Each field has the same name as its type. In expressions within this class, a bare name
         * such as Year denotes the field, not the nested class, which is why the accessors spell
         * out the fully qualified type.
         */
        public Manufacturer Manufacturer;
        public Auto Auto;
        public Year Year;
        public InnerColorCode InnerColorCode;
        public ColorDesc ColorDesc;
        public ColorGroup ColorGroup;
        public ColorType ColorType;

        /**
         * Returns the field directly, so a caller can mutate the returned object and change this
         * configuration.
         */
        public SearchConfigurationJsonBean.SearchConfiguration.StandardCode getStandardCode() {
            return StandardCode;
        }

        public void setStandardCode(SearchConfigurationJsonBean.SearchConfiguration.StandardCode StandardCode) {
            this.StandardCode = StandardCode;
        }

        public SearchConfigurationJsonBean.SearchConfiguration.Manufacturer getManufacturer() {
            return Manufacturer;
        }

        public void setManufacturer(SearchConfigurationJsonBean.SearchConfiguration.Manufacturer Manufacturer) {
            this.Manufacturer = Manufacturer;
        }

        public SearchConfigurationJsonBean.SearchConfiguration.Auto getAuto() {
            return Auto;
        }

        public void setAuto(SearchConfigurationJsonBean.SearchConfiguration.Auto Auto) {
            this.Auto = Auto;
        }

        public SearchConfigurationJsonBean.SearchConfiguration.Year getYear() {
            return Year;
        }

        public void setYear(SearchConfigurationJsonBean.SearchConfiguration.Year Year) {
            this.Year = Year;
        }

        public SearchConfigurationJsonBean.SearchConfiguration.InnerColorCode getInnerColorCode() {
            return InnerColorCode;
        }

        public void setInnerColorCode(SearchConfigurationJsonBean.SearchConfiguration.InnerColorCode InnerColorCode) {
            this.InnerColorCode = InnerColorCode;
        }

        public SearchConfigurationJsonBean.SearchConfiguration.ColorDesc getColorDesc() {
            return ColorDesc;
        }

        public void setColorDesc(SearchConfigurationJsonBean.SearchConfiguration.ColorDesc ColorDesc) {
            this.ColorDesc = ColorDesc;
        }

        public SearchConfigurationJsonBean.SearchConfiguration.ColorGroup getColorGroup() {
            return ColorGroup;
        }

        public void setColorGroup(SearchConfigurationJsonBean.SearchConfiguration.ColorGroup ColorGroup) {
            this.ColorGroup = ColorGroup;
        }

        public SearchConfigurationJsonBean.SearchConfiguration.ColorType getColorType() {
            return ColorType;
        }

        public void setColorType(SearchConfigurationJsonBean.SearchConfiguration.ColorType ColorType) {
            this.ColorType = ColorType;
        }

        /**
         * IsShow and Sequence are plain ints with no range check. Both read as 0 when never set,
         * matching the sample values, so an unset slot looks the same as one explicitly set to 0.
         */
        public static class StandardCode {
            /**
             * IsShow : 0
             * Sequence : 0
             */

            private int IsShow;
            private int Sequence;

            public int getIsShow() {
                return IsShow;
            }

            public void setIsShow(int IsShow) {
                this.IsShow = IsShow;
            }

            public int getSequence() {
                return Sequence;
            }

            public void setSequence(int Sequence) {
                this.Sequence = Sequence;
            }
        }

        /**
         * Same IsShow and Sequence pair as StandardCode, kept as a separate type for the
         * Manufacturer slot.
         */
        public static class Manufacturer {
            /**
             * IsShow : 0
             * Sequence : 0
             */

            private int IsShow;
            private int Sequence;

            public int getIsShow() {
                return IsShow;
            }

            public void setIsShow(int IsShow) {
                this.IsShow = IsShow;
            }

            public int getSequence() {
                return Sequence;
            }

            public void setSequence(int Sequence) {
                this.Sequence = Sequence;
            }
        }

        /**
         * Same IsShow and Sequence pair, used only by the Auto slot.
         */
        public static class Auto {
            /**
             * IsShow : 0
             * Sequence : 0
             */

            private int IsShow;
            private int Sequence;

            public int getIsShow() {
                return IsShow;
            }

            public void setIsShow(int IsShow) {
                this.IsShow = IsShow;
            }

            public int getSequence() {
                return Sequence;
            }

            public void setSequence(int Sequence) {
                this.Sequence = Sequence;
            }
        }

        /**
         * Same pair, used only by the Year slot. Sequence values are not checked for uniqueness
         * across the eight slots.
         */
        public static class Year {
            /**
             * IsShow : 0
             * Sequence : 0
             */

            private int IsShow;
            private int Sequence;

            public int getIsShow() {
                return IsShow;
            }

            public void setIsShow(int IsShow) {
                this.IsShow = IsShow;
            }

            public int getSequence() {
                return Sequence;
            }

            public void setSequence(int Sequence) {
                this.Sequence = Sequence;
            }
        }

        /**
         * Same IsShow and Sequence pair for the InnerColorCode slot.
         */
        public static class InnerColorCode {
            /**
             * IsShow : 0
             * Sequence : 0
             */

            private int IsShow;
            private int Sequence;

            public int getIsShow() {
                return IsShow;
            }

            public void setIsShow(int IsShow) {
                this.IsShow = IsShow;
            }

            public int getSequence() {
                return Sequence;
            }

            public void setSequence(int Sequence) {
                this.Sequence = Sequence;
            }
        }

        /**
         * Same pair for the ColorDesc slot.
         */
        public static class ColorDesc {
            /**
             * IsShow : 0
             * Sequence : 0
             */

            private int IsShow;
            private int Sequence;

            public int getIsShow() {
                return IsShow;
            }

            public void setIsShow(int IsShow) {
                this.IsShow = IsShow;
            }

            public int getSequence() {
                return Sequence;
            }

            public void setSequence(int Sequence) {
                this.Sequence = Sequence;
            }
        }

        /**
         * Same pair for the ColorGroup slot.
         */
        public static class ColorGroup {
            /**
             * IsShow : 0
             * Sequence : 0
             */

            private int IsShow;
            private int Sequence;

            public int getIsShow() {
                return IsShow;
            }

            public void setIsShow(int IsShow) {
                this.IsShow = IsShow;
            }

            public int getSequence() {
                return Sequence;
            }

            public void setSequence(int Sequence) {
                this.Sequence = Sequence;
            }
        }

        /**
         * Same pair for the ColorType slot, the last of the eight.
         */
        public static class ColorType {
            /**
             * IsShow : 0
             * Sequence : 0
             */

            private int IsShow;
            private int Sequence;

            public int getIsShow() {
                return IsShow;
            }

            public void setIsShow(int IsShow) {
                this.IsShow = IsShow;
            }

            public int getSequence() {
                return Sequence;
            }

            public void setSequence(int Sequence) {
                this.Sequence = Sequence;
            }
        }
    }
}
