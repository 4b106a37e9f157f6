package com.vivo.unionsdk.open;

/**
 * Stand-in for the vivo account SDK's role report: the five strings the game sends.
 */
public class VivoRoleInfo {
    private final String[] mFields;

    public VivoRoleInfo(String openId, String roleId, String roleName, String roleLevel, String zoneName) {
        mFields = new String[] {openId, roleId, roleName, roleLevel, zoneName};
    }

    @Override
    public String toString() {
        return String.join(", ", mFields);
    }
}
