/*
 * Holds twenty string properties for one record, each read and written through a plain getter and
 * setter with no validation, conversion or defaults. Every value, including count-like ones such
 * as likes, shares, maxexp and minexp, is stored and returned exactly as set, and stays null until
 * its setter is called. Implementing Serializable lets instances go through Java object
 * serialization, since every field is a String.
 */
package com.app.task_moneyz;

import java.io.Serializable;

/**
 * No constructor is declared, so the default no-argument one yields an instance with all fields
 * null, which callers then fill field by field through the setters.
 */
public class VendorBean implements Serializable {
    private String rank;
    private String country;
    private String population;
    private String flag;
    private String stats;
    private String uidno;
    private String image;
    private String likes;
    private String comments;
    private String likstatus;
    private String shares;
    /**
     * Unlike the other fields, this name starts with a capital letter. Its setter can therefore
     * assign it without this., because the lowercase parameter enttitle is a different identifier
     * and does not shadow it.
     */
    private String Enttitle;
    private String pubstatus;
    /**
     * maxexp and minexp are independent strings: nothing here parses them or checks that one is
     * not below the other, so any numeric comparison is left to the caller after conversion.
     */
    private String maxexp;
    private String minexp;
    private String jobvacancy;
    private String imgjob;
    private String jobdsc;
    /**
     * likscount is stored separately from likes, and setting either one leaves the other
     * unchanged.
     */
    private String likscount;
    private String followstatus;


    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPopulation() {
        return population;
    }

    public void setPopulation(String population) {
        this.population = population;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getStats() {
        return stats;
    }

    public void setStats(String stats) {
        this.stats = stats;
    }

    public String getUidno() {
        return uidno;
    }

    public void setUidno(String uidno) {
        this.uidno = uidno;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getLikstatus() {
        return likstatus;
    }

    public void setLikstatus(String likstatus) {
        this.likstatus = likstatus;
    }

    public String getShares() {
        return shares;
    }

    public void setShares(String shares) {
        this.shares = shares;
    }

    public String getEnttitle() {
        return Enttitle;
    }

    public void setEnttitle(String enttitle) {
        Enttitle = enttitle;
    }

    public String getPubstatus() {
        return pubstatus;
    }

    public void setPubstatus(String pubstatus) {
        this.pubstatus = pubstatus;
    }

    public String getMaxexp() {
        return maxexp;
    }

    public void setMaxexp(String maxexp) {
        this.maxexp = maxexp;
    }

    public String getMinexp() {
        return minexp;
    }

    public void setMinexp(String minexp) {
        this.minexp = minexp;
    }

    public String getJobvacancy() {
        return jobvacancy;
    }

    public void setJobvacancy(String jobvacancy) {
        this.jobvacancy = jobvacancy;
    }

    public String getImgjob() {
        return imgjob;
    }

    public void setImgjob(String imgjob) {
        this.imgjob = imgjob;
    }

    public String getJobdsc() {
        return jobdsc;
    }

    public void setJobdsc(String jobdsc) {
        this.jobdsc = jobdsc;
    }

    public String getLikscount() {
        return likscount;
    }

    public void setLikscount(String likscount) {
        this.likscount = likscount;
    }


    public String getFollowstatus() {
        return followstatus;
    }

    public void setFollowstatus(String followstatus) {
        this.followstatus = followstatus;
    }

}
