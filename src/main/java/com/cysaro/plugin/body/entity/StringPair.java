/*
 * Mutable holder for two strings, with no equality or hashing of its own. The two-argument
 * constructor goes through the setters, so logic added there also applies at construction.
 */
package com.cysaro.plugin.body.entity;

/**
 * 字符串对
 */
public class StringPair {

    public StringPair() {
    }

    private String first;
    private String second;

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public StringPair(String first, String second) {
        setFirst(first);
        setSecond(second);
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
