/*
 * Immutable holder for an optional user name, with value equality. Two accounts are equal when
 * their names are equal, including when both are null. A null name hashes to 0, matching that
 * equality.
 */
package app.settings;

import java.util.Objects;

public final class SettingAccount {
    public final String userName;

    public SettingAccount() {
        this.userName = null;
    }

    public SettingAccount(String userName) {
        this.userName = userName;
    }

    /**
     * Identity short-circuits to true; otherwise only another SettingAccount with an equal name
     * matches.
     */
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof SettingAccount) && Objects.equals(this.userName, ((SettingAccount) other).userName);
        }
        return true;
    }

    public int hashCode() {
        String str = this.userName;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    public String toString() {
        StringBuilder s = new StringBuilder("SettingAccount(userName=");
        s.append(this.userName);
        s.append(")");
        return s.toString();
    }
}
