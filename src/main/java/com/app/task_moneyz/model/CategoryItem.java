package com.app.task_moneyz.model;

/**
 * One row of the task list: the task's id and its status, COMPLETE or PENDING.
 */
public class CategoryItem {
    private String categoryId;
    private String status;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
