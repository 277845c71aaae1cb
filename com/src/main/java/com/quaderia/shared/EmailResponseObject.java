/*
 * Serializable set of three suggestion texts, for personal data, work experience and education,
 * with a tagged toString.
 */
package com.quaderia.shared;

import java.io.Serializable;

public class EmailResponseObject implements Serializable {
    /**
     * Each text starts empty, so toString prints an empty value rather than null unless a caller
     * assigns null.
     */
    public String personnalSugg = "";
    public String workExperienceSugg = "";
    public String educationSugg = "";

    public String toString() {
        String str = new String("");

        str += "\n<EmailResponseObject>";
        str += "\npersonnalSugg=" + personnalSugg;
        str += "\nworkExperienceSugg=" + workExperienceSugg;
        str += "\neducationSugg=" + educationSugg;
        str += "\n<EmailResponseObject>";
        return str;

    }

}
