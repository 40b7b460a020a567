/*
 * Declares an empty class with no fields or methods.
 */
package com.lannotor.xylophone.minemodule.ui.adapter.students;

public class HomeWorkAdapter {
}
