package defaultpackage;

/** Remote config 150: when the ads a user has seen count as reaching the CPM target. */
public class CpmRuleConfig implements ModuleCenter.Module {

    @Override
    public Class<?> getItemType() {
        return Rule.class;
    }

    /** What ModuleCenter gives for config 150. */
    public static class Rule {
        /** The show whose price is checked (0 = any). */
        public int firstShowCount;
        /** A show at or above this eCPM counts as a standard show (0 = none needed). */
        public double cpmThreshold;
        /** The summed eCPM / 1000 to reach (0 = none). */
        public double totalCpmThreshold;
        /** Hours after install in which the target can be reached (0 = always). */
        public double validHours;
        /** Standard shows needed. */
        public int standardCount;

        public int getFirstShowCount() { return firstShowCount; }
        public double getCpmThreshold() { return cpmThreshold; }
        public double getTotalCpmThreshold() { return totalCpmThreshold; }
        public double getValidHours() { return validHours; }
        public int getStandardCount() { return standardCount; }
    }
}
