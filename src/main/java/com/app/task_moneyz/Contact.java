/*
 * Holds one record as an int key plus eight string fields, filled either through the
 * eight-argument constructor or through the setters and read back through the getters.
 * DatabaseHandler copies these fields to and from the contacts table, and also reuses them as the
 * columns of a node_user row. The int key and the string MyID are kept separately, and nothing in
 * this class copies one into the other.
 */
package com.app.task_moneyz;

public class Contact {

    //private variables
    int _id;
    /**
     * String form of the key that addContact writes into the ID column, so it can differ from _id
     * unless setID is also called.
     */
    String MyID;

    String UserId;
    String AuthorName;
    String AvatarPath;
    String CreationDate;
    String ImagePath;
    String LikeStaus;
    String Title;

    public Contact(){

    }

    // constructor
    public Contact(int id, String name, String _phone_number){
        this._id = id;
    }

    /**
     * ID goes to MyID, not _id; getContact calls setID afterwards so that both keys hold the same
     * row number.
     */
    public Contact(String ID,String UserId,String AuthorName,String AvatarPath,String CreationDate,String ImagePath,
                   String LikeStaus,String Title){
        this.MyID = ID;
        this.UserId = UserId;
        this.AuthorName = AuthorName;
        this.AvatarPath = AvatarPath;
        this.CreationDate = CreationDate;
        this.ImagePath = ImagePath;
        this.LikeStaus = LikeStaus;
        this.Title = Title;
    }


    // getting ID
    public int getID(){
        return this._id;
    }

    // setting id
    public void setID(int id){
        this._id = id;
    }

    public String getMyID(){
        return this.MyID;
    }

    public void setMyID(String MyID){
        this.MyID = MyID;
    }

    public String getUserId(){
        return this.UserId;
    }

    public void setUserId(String UserId){
        this.UserId = UserId;
    }

    public String getAuthorName(){
        return this.AuthorName;
    }

    public void setAuthorName(String AuthorName){
        this.AuthorName = AuthorName;
    }

    public String getAvatarPath(){
        return this.AvatarPath;
    }

    public void setAvatarPath(String AvatarPath){
        this.AvatarPath = AvatarPath;
    }

    public String getCreationDate(){
        return this.CreationDate;
    }

    public void setCreationDate(String CreationDate){
        this.CreationDate = CreationDate;
    }

    public String getImagePath(){
        return this.ImagePath;
    }

    public void setImagePath(String ImagePath){
        this.ImagePath = ImagePath;
    }

    /**
     * Also carries the read column of a node_user row in DatabaseHandler.addNodeUser.
     */
    public String getLikeStaus(){
        return this.LikeStaus;
    }

    public void setLikeStaus(String LikeStaus){
        this.LikeStaus = LikeStaus;
    }

    public String getTitle(){
        return this.Title;
    }

    public void setTitle(String Title){
        this.Title = Title;
    }
}
