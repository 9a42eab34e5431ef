/*
 * Concrete, empty subclass that lets HospitalDatabase be instantiated without adding members.
 */
package com.telvimex.iih.database;

public final class HospitalDatabase_Impl extends HospitalDatabase {
}
