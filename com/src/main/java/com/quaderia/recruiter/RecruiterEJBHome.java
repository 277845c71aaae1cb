/*
 * A local EJB home; callers obtain a RecruiterEJB by calling create.
 */
package com.quaderia.recruiter;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface RecruiterEJBHome extends EJBLocalHome
{
  RecruiterEJB create() throws RemoteException, CreateException;
}
