/*
 * Declares an empty repository class with no fields or methods.
 */
package com.elnovio.bzinmeetlib.dao;

public class BzinMeetDataRepository {

}
