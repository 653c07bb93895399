/*
 * Carries the choices of one order as five text fields, with accessors and a toString for logging.
 */
package com.garlanix.tg.parent.ui.store.model;

import java.io.Serializable;

public class OrderModelBean implements Serializable {

    private String courseName;
    /**
     * Age, class size, night point and meal are all kept as text, so any numeric use needs parsing
     * by the caller, and an unset field reads as null.
     */
    private String age;
    private String classSize;
    private String nightPoint;
    private String meal;

    public String getAge() {
        return age;
    }

    public String getClassSize() {
        return classSize;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getMeal() {
        return meal;
    }

    public String getNightPoint() {
        return nightPoint;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setClassSize(String classSize) {
        this.classSize = classSize;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setMeal(String meal) {
        this.meal = meal;
    }

    public void setNightPoint(String nightPoint) {
        this.nightPoint = nightPoint;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation, so a null field prints as the word null inside
        // the quotes, for example age='null'.
        return "OrderModelBean{" +
                "courseName='" + courseName + '\'' +
                ", age='" + age + '\'' +
                ", classSize='" + classSize + '\'' +
                ", nightPoint='" + nightPoint + '\'' +
                ", meal='" + meal + '\'' +
                '}';
    }
}
