/**
 * One account: user name, PIN and whole-dollar balance, shared by all screens through one list.
 */
public class Data {
   private String user;
   private String pin;
   private int    balance;

   public Data(String user, String pin, int balance){
      this.user = user;
      this.pin = pin;
      this.balance = balance;
   }

   public String getUser(){
      return user;
   }

   public String getPin(){
      return pin;
   }

   public int getBalance(){
      return balance;
   }

   /**
    * Changes the one shared object, so every screen holding the same list and index sees the new
    * balance.
    */
   public void setBalance(int balance){
      this.balance = balance;
   }
}//end of Data class
