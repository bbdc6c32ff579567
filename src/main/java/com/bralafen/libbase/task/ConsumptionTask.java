/*
 * Plain holder of taskNo, planNo and planTag strings, each null until set.
 */
package com.bralafen.libbase.task;

public class ConsumptionTask {

    public String taskNo;
    public String planNo;
    public String planTag;
}
