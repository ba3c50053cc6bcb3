package defaultpackage;

/** Remote config 181: the new user's red envelope. */
public class NewUserBonusConfig implements ModuleCenter.Module {

    @Override
    public Class<?> getItemType() {
        return Info.class;
    }

    /** What ModuleCenter gives for config 181. */
    public static class Info {
        /** Whether the envelope's coins may be doubled by a video. */
        public boolean doubleEnable;

        public boolean canDouble() {
            return doubleEnable;
        }
    }
}
