/*
 * Abstract database type that declares nothing itself; all behavior comes from c_2.
 */
package com.telvimex.iih.database;

import c.w.c_2;

public abstract class HospitalDatabase extends c_2 {
}
