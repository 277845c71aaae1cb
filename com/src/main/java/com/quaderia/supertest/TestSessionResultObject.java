/*
 * Serializable record of one answered question in a session, with grade, comment, start time and
 * duration.
 */
package com.quaderia.supertest;

import java.io.Serializable;

public class TestSessionResultObject implements Serializable {

    public long sessionID;
    public TestQuestionObject question;
    public String answer;
    public int grade;
    public String comment;
    public long startTime;
    public long duration;

}
