/*
 * Plain holder pairing a numeric id with the table-number text a TableAdapter row shows; the
 * single-argument and empty constructors leave id at 0, and the empty one also leaves the text
 * null.
 */
package com.brisavio.mathscalculationboosterapp;

public class TableItems
{
    private long id;
    private String tableNum;

    public TableItems()
    {
    }

    public long getId()
    {
        return id;
    }

    public String getTableNumber()
    {
        return this.tableNum;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public void setTableNumber(String table)
    {
        this.tableNum = table;
    }

    public TableItems(long id, String table)
    {
        this.id = id;
        this.tableNum = table;
    }

    public TableItems(String table)
    {
        this.tableNum = table;
    }
}
