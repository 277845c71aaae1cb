/*
 * Exercises RecruiterEJB's calendar calls on rows inserted straight into team 8200's tables:
 * contact event lists, text search, declining, deleting an interview's event, event types, task
 * completion and reminder deletion, the reminders list with its window, privacy and view filters,
 * and company interviews that honour recruiter exclusions.
 */
package com.quaderia.recruiter;

import static org.junit.Assert.assertEquals;

import com.quaderia.rfq.InterviewSchedule;
import com.quaderia.rfq.InterviewScheduleRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CalendarTest extends ContainerTest {

    private static List<String> titles(RecEventObject[] events) {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < events.length; i++) titles.add(events[i].title);
        return titles;
    }

    /**
     * Inserts an active 30-minute event dated daysAgo days before the database's current time; as
     * these tests use it, optional is 0 for a meeting, 2 for an open task and 4 for a done one,
     * and priv fills the private column.
     */
    private static void event(long id, long recruiter, long creator, String title, int daysAgo, int optional, int priv) throws Exception {
        sql("insert into tevent (id, teamid, recruiterid, creatorid, title, eventdate, duration, optional, private, status_new) values ("
                + id + ", 8200, " + recruiter + ", " + creator + ", '" + title + "', sysdate - " + daysAgo + ", 30, " + optional + ", " + priv + ", 'ACTIVE')");
    }

    @Test
    public void keepsTheTeamsCalendar() throws Exception {
        RecruiterEJB bean = bean();
        sql("insert into trecruiter (id, groupid, firstname, lastname, email) values (8201, 8200, 'Ann', 'Lee', 'ann@r.test')");
        sql("insert into trecruiter (id, groupid, firstname, lastname, email) values (8202, 8200, 'Bob', 'Ray', 'bob@r.test')");
        event(8211, 8201, 8201, "Call Bob", 1, 0, 0);
        event(8212, 8202, 8202, "Call Cy", 2, 1, 0);
        // Marks 8211 as an interview event whose eventtype holds the id of interview schedule
        // 8240, the row whose date deleting the event clears.
        sql("update tevent set datetype = 'I', eventtype = 8240 where id = 8211");
        sql("insert into tevent_contacts (eventid, contactid, teamid) values (8211, 8210, 8200)");
        sql("insert into tevent_contacts (eventid, contactid, teamid) values (8212, 8210, 8200)");
        sql("insert into tevent_notifications (eventid, notify_id, notify_mins, teamid) values (8211, 1, 15, 8200)");
        sql("insert into trecruiterevent (eventid, recruiterid, teamid) values (8211, 8202, 8200)");
        sql("insert into tinterviewschedule (id, recruiter_teamid, dateinterview) values (8240, 8200, sysdate)");

        // Both events share contact 8210; 8211, one day old, comes before the two-day-old 8212.
        assertEquals(Arrays.asList("Call Bob", "Call Cy"), titles(bean.getlistOfCustomerEvents(8210, 8200)));
        // the search text comes in the notes: the recruiter's own events, then those it attends
        RecEventObject search = new RecEventObject(0);
        search.recruiter_id = 8202;
        search.teamid = 8200;
        search.notes = "call";
        // Recruiter 8202's own event 8212 comes before 8211, which it only attends through
        // trecruiterevent; "call" matches both titles despite the capital C.
        assertEquals(Arrays.asList("Call Cy", "Call Bob"), titles(bean.searchEvents(search)));
        // The returned recruiter is 8201, the owner of 8211, and after declining, 8202 no longer
        // finds that event.
        assertEquals("Ann", bean.declineEvent(8211, 8200, 8202).first_name);
        assertEquals(Arrays.asList("Call Cy"), titles(bean.searchEvents(search)));

        // deleting an interview's event clears the interview date
        assertEquals(true, bean.deleteEvent(8211, 8200, 8201));
        // Adding the three counts lets one zero prove that the event, its contacts and its
        // notifications are all gone.
        assertEquals(Arrays.asList("0"), sql("select (select count(*) from tevent where id = 8211) + (select count(*) from tevent_contacts where eventid = 8211)"
                + " + (select count(*) from tevent_notifications where eventid = 8211)"));
        assertEquals(Arrays.asList((String) null), sql("select dateinterview from tinterviewschedule where id = 8240"));

        // event types: ids from 2 on (0 and 1 are appointments and reminders)
        bean.addEventType(8200, "Lunch");
        bean.addEventType(8200, "Dinner");
        // New type ids start at 2 and are listed highest first, so Dinner's 3 precedes Lunch's 2.
        assertEquals(Arrays.asList("3", "2"), column(bean.listEventTypes(8200), 0));
        bean.deleteEventType(8200, 2);
        assertEquals(Arrays.asList("Dinner"), column(bean.listEventTypes(8200), 1));

        // a task is completed or reopened only by its creator or its recruiter
        event(8213, 8202, 8201, "Task", 3, 2, 0);
        String task = "select optional || ' ' || nvl(to_char(completed_pct), '-') from tevent where id = 8213";
        // 8209 is neither creator 8201 nor recruiter 8202, so the row stays at optional 2 with no
        // completion percentage.
        bean.setTaskAsCompleted(8213, 8200, 8209, 0);
        assertEquals(Arrays.asList("2 -"), sql(task));
        bean.setTaskAsCompleted(8213, 8200, 8201, 0);
        assertEquals(Arrays.asList("4 100"), sql(task));
        // The last argument 1 reopens: optional goes back to 2 and the percentage to 0.
        bean.setTaskAsCompleted(8213, 8200, 8202, 1);
        assertEquals(Arrays.asList("2 0"), sql(task));
        // a reminder is deleted by its creator only
        bean.deleteReminder(8213, 8200, 8202);
        assertEquals(Arrays.asList("1"), sql("select count(*) from tevent where id = 8213"));
        bean.deleteReminder(8213, 8200, 8201);
        assertEquals(Arrays.asList("0"), sql("select count(*) from tevent where id = 8213"));
    }

    @Test
    public void remindersWindowPrivacyAndLimit() throws Exception {
        RecruiterEJB bean = bean();
        event(8221, 8204, 8203, "Open task", 10, 2, 0);
        event(8222, 8204, 8204, "Private done", 1, 4, 1);
        event(8223, 8204, 8204, "Old done", 9, 4, 0);
        event(8224, 8204, 8204, "Meeting", 1, 0, 0);
        sql("insert into tevent_contacts (eventid, contactid, teamid) values (8221, 8220, 8200)");
        EventListObject list = new EventListObject();
        list.teamid = 8200;
        // Epoch milliseconds five days back: 5 × 86,400,000 = 432,000,000 ms.
        list.fromDate = System.currentTimeMillis() - 5 * 86400000L;
        // done tasks in the window, open ones also before it; private ones to their recruiter or creator
        assertEquals(Arrays.asList("Private done", "Open task"), titles(bean.getlistOfRemindersOnly(8204, list)));
        // 8222 is private with 8204 as both recruiter and creator, so 8203 does not see it.
        assertEquals(Arrays.asList("Open task"), titles(bean.getlistOfRemindersOnly(8203, list)));
        list.viewAction = 1;
        assertEquals(Arrays.asList("Private done"), titles(bean.getlistOfRemindersOnly(8204, list)));
        // a non-zero EventId names the contact
        list.viewAction = 0;
        list.EventId = 8220;
        assertEquals(Arrays.asList("Open task"), titles(bean.getlistOfRemindersOnly(8204, list)));
    }

    @Test
    public void interviewsOfACompanyLeaveOutExcludedContacts() throws Exception {
        RecruiterEJB bean = bean();
        sql("insert into trecruiter (id, groupid, firstname, lastname) values (8205, 8200, 'Dan', 'Poe')");
        // Builds three jobs for company 8250, each with its own contact 8260+i, candidate 8270+i
        // and interview 8280+i presented i days ago by recruiter 8205.
        for (int i = 1; i <= 3; i++) {
            long rfq = 8250 + i;
            sql("insert into trfq (id, teamid, companyid, customerid, rfqtitle) values (" + rfq + ", 8200, 8250, " + (8260 + i) + ", 'Job " + i + "')");
            sql("insert into tcandidate (id, teamid, firstname, lastname) values (" + (8270 + i) + ", 8200, 'Cy', 'Doe" + i + "')");
            sql("insert into tinterviewschedule (id, recruiter_teamid, candidateid, rfqid, recruiterid, datepresented) values ("
                    + (8280 + i) + ", 8200, " + (8270 + i) + ", " + rfq + ", 8205, sysdate - " + i + ")");
        }
        // Excludes 8205 from contact 8262, the contact of Job 2.
        sql("insert into tcustomerexcludedrecruiters (customerid, recruiterid, teamid) values (8262, 8205, 8200)");
        InterviewScheduleRequest request = new InterviewScheduleRequest();
        request.teamid = 8200;
        request.customerid = 8250;
        InterviewSchedule[] interviews = bean.getInterviewsForCompany(request, 8205);
        assertEquals(2, interviews.length);
        // Job 2 is missing for 8205, and the recruiter name comes as first initial, period and
        // last name.
        assertEquals(Arrays.asList("Job 1", "D. Poe", "Cy Doe1"), Arrays.asList(interviews[0].rfq_title, interviews[0].recruiter_name, interviews[0].candidate_name));
        assertEquals("Job 3", interviews[1].rfq_title);
        assertEquals(3, bean.getInterviewsForCompany(request, 8206).length);
        request.positions = 1;
        assertEquals(1, bean.getInterviewsForCompany(request, 8206).length);
    }
}
