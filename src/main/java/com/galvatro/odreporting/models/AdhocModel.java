/*
 * Empty model class with no fields or methods.
 */
package com.galvatro.odreporting.models;

public class AdhocModel {
}
