/*
 * Serializable record of three words with implication and flag values and an action code
 * defaulting to 0; its id is fixed by the constructor and can only be read.
 */
package com.quaderia.administrator;

import java.io.Serializable;

public class MappingObject  implements Serializable {

    long id = 0;
    public String word1;
    public String word2;
    public String word3;
    public int implication;
    public int flag;
    public int action_code = 0;

    /**
     * Constructor
     */
    public MappingObject (long administrator_id) {
        this.id = administrator_id;
    }

    public long getID () {
        return id;
    }
	
}
