/*
 * Serializable session record linking a candidate's login, a recruiter, a validity window and a
 * team to the assigned tests and their per-test summaries.
 */
package com.quaderia.supertest;

import java.io.Serializable;

public class TestSessionObject implements Serializable {

    /**
     * Sentinel codes, zero and two negative values, named for rejected login cases.
     */
    public static int INVALID_LOGIN = 0;
    public static int LOGIN_TOO_EARLY = -1;
    public static int LOGIN_TOO_LATE = -2;
    
    public long id;
    public long sessionID;
    public long candidateID;
    public String candidateName;
    public String login;
    public String password;
    public long recruiterID;
    public String recruiterName;
    public String recruiterEmail;
    public long beginValidTime;
    public long endValidTime;
    public int testType;
    public long teamID;
    public TestObject[] assignedTests;
    public TestSessionSummaryObject[] summary;

}
