package com.allerel.forum;

/**
 * Row class of the apptplb list. Rows are bound by the runtime, never started, and like tjlb it
 * attaches no listeners of its own.
 */
public class apptplb extends tjlb {
}
