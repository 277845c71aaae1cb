/*
 * Stand-in for com.carbonfive.gis.SpatialLocation, which no registry serves: only the type of
 * two fields of com.quaderia.jobsearch.QueryObject, which nothing else uses.
 */
package com.carbonfive.gis;

import java.io.Serializable;

public class SpatialLocation implements Serializable {
}
