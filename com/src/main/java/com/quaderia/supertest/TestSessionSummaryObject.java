/*
 * Serializable per-test summary within a session: identity, size, time limit, completion flag,
 * timing values and a comment.
 */
package com.quaderia.supertest;

import java.io.Serializable;

public class TestSessionSummaryObject implements Serializable {

    public long testID;
    public String testName;
    public int numQuestions;
    public int timeLimit;
    public boolean complete;
    public long timeStarted;
    public long timeFinished;
    public long timeTookToFinish;
    public String comment;

}
