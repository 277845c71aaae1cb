/*
 * Serializable test record whose id is fixed at construction, while name, time limit and question
 * count stay public.
 */
package com.quaderia.supertest;

import java.io.Serializable;

public class TestObject implements Serializable {

    private long id;
    public String testName;
    public int timeLimit;
    public int numQuestions;
    
    public TestObject(long id)
    { this.id = id; }

    public long getID() { return id; }
}
