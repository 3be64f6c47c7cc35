/*
 * Declares an empty bean class with no fields or methods.
 */
package com.vellavel.fresh.me.bean;

public class AppraiseInfo {
}
