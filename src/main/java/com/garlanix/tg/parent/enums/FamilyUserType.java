/*
 * Declares an empty public class holding no fields, constants or methods.
 */
package com.garlanix.tg.parent.enums;

public class FamilyUserType {

}
