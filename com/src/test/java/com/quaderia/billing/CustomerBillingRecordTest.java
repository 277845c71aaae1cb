/*
 * Tests how CustomerBillingRecord.updateStatus sets the default flag and validUpto from the
 * records added to its billing list. The billing periods are placed a number of days around the
 * current time.
 */
package com.quaderia.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CustomerBillingRecordTest {

    private static final long DAY = 86400000L;

    private static BillingRecord paid(long start, long end) {
        // Only the start, passed twice, and the end vary; an end of -1 stands for a period with no
        // end date.
        return new BillingRecord("A1", "P1", start, start, end, 100.0, 8.0, null, null, null, null, null, "CC", 1, 1, 1, 100.0);
    }

    @Test
    public void becomesDefaulterWhenTheLastPaidPeriodHasPassed() throws Exception {
        long now = System.currentTimeMillis();
        CustomerBillingRecord customer = new CustomerBillingRecord(11, 7);
        customer.getBillingRecords().add(paid(now - 60 * DAY, now - 30 * DAY));
        customer.getBillingRecords().add(paid(now - 30 * DAY, now + DAY));
        customer.updateStatus();
        assertFalse(customer.isDefault());
        assertEquals(now + DAY, customer.validUpto());

        // The record added last ends yesterday, and the customer becomes a defaulter even though
        // an earlier record still runs to tomorrow.
        customer.getBillingRecords().add(paid(now - 10 * DAY, now - DAY));
        customer.updateStatus();
        assertTrue(customer.isDefault());

        // no payment at all
        CustomerBillingRecord unpaid = new CustomerBillingRecord(12);
        unpaid.updateStatus();
        assertTrue(unpaid.isDefault());
        // validUpto is -1 when there are no records.
        assertEquals(-1, unpaid.validUpto());
    }

    @Test
    public void periodWithoutEndIsValidFor180DaysFromItsStart() throws Exception {
        long now = System.currentTimeMillis();
        CustomerBillingRecord customer = new CustomerBillingRecord(11, 7);
        customer.getBillingRecords().add(paid(now - 179 * DAY, -1));
        customer.updateStatus();
        assertFalse(customer.isDefault());
        // The start plus 180 days falls on tomorrow; the delta allows two hours either way.
        assertEquals(now + DAY, customer.validUpto(), 2 * 3600000L);

        customer.getBillingRecords().add(paid(now - 181 * DAY, -1));
        customer.updateStatus();
        assertTrue(customer.isDefault());
    }
}
