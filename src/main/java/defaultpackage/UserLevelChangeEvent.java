package defaultpackage;

/**
 * Posted by UserManager when a stored user's role (level) differs from the previous one.
 */
public class UserLevelChangeEvent {

    private final int oldRoleId;
    private final int newRoleId;

    public UserLevelChangeEvent(int oldRoleId, int newRoleId) {
        this.oldRoleId = oldRoleId;
        this.newRoleId = newRoleId;
    }
}
