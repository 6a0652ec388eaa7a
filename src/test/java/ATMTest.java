/*
 * Tests the ATM windows end to end by setting their fields, clicking their buttons on the event
 * thread, and checking the shared account list, the last message text and which window is showing.
 * Each test starts with no recorded messages and ends by disposing every window, so showing() can
 * insist on exactly one visible window. field() reads screen members by name through reflection,
 * so one loop can walk all four menu screens.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the real windows as the program joins them: fields are set, buttons clicked, and then the
 * shared list, the messages and the showing window are read.
 */
class ATMTest {
   /**
    * JUnit creates a new test instance for each test method unless configured otherwise, so every
    * test starts from ann at 100 and ben at 50.
    */
   ArrayList<Data> data = new ArrayList<Data>(List.of(new Data("ann", "1111", 100),
         new Data("ben", "2222", 50)));

   @BeforeEach
   void clearMessages(){
      Messages.shown.clear();
   }

   @AfterEach
   void closeWindows() throws Exception {
      // Disposing on the event thread runs after any queued clicks, so no window from one test
      // counts in the next test's showing().
      SwingUtilities.invokeAndWait(() -> {
         for(Window w : Window.getWindows()){
            w.dispose();
         }
      });
   }

   /** The one window showing. */
   static Window showing(){
      List<Window> open = new ArrayList<Window>();
      for(Window w : Window.getWindows()){
         if(w.isShowing()){
            open.add(w);
         }
      }
      // Fails the test if an old screen did not close when a new one opened, or if no window is
      // showing.
      assertEquals(1, open.size());
      return open.get(0);
   }

   /** Clicks on the event thread, where a message's own loop lets Messages close it. */
   static void click(JButton button) throws Exception {
      // invokeAndWait returns only after the click's handler, and any window it opens, has
      // finished on the event thread.
      SwingUtilities.invokeAndWait(button::doClick);
   }

   static Object field(Object screen, String name) throws Exception {
      // getDeclaredField finds only fields declared on the screen's own class, not inherited ones;
      // a non-public field can be read because the test shares the screens' package.
      return screen.getClass().getDeclaredField(name).get(screen);
   }

   @Test
   void loginOpensMenuForMatchingAccount(@TempDir Path dir) throws Exception {
      Path file = dir.resolve("accounts.txt");
      Files.writeString(file, "ann,1111,100\nben,2222,50\n");
      Login.main(new String[]{file.toString()});
      Login login = (Login) showing();
      login.txtuser.setText("ben");
      // ben with ann's PIN must fail, because name and PIN have to match the same entry.
      login.txtpin.setText("1111");
      click(login.btnLogin);
      assertEquals("User Name or PIN is incorrect!", Messages.last());
      assertEquals("", login.txtpin.getText());
      assertSame(login, showing());
      login.txtuser.setText("");
      // The PIN stays 2222 for the later successful try, when only the user name is set again.
      login.txtpin.setText("2222");
      click(login.btnLogin);
      assertEquals("Some Fields are empty", Messages.last());
      login.txtuser.setText("ben");
      click(login.btnLogin);
      StartATM menu = (StartATM) showing();
      // ben is the second line in the file, so the menu gets index 1.
      assertEquals(1, menu.current);
      assertEquals("ben", menu.data.get(1).getUser());
   }

   @Test
   void menuOpensEachScreenOnSameAccountAndBack() throws Exception {
      String[] buttons = {"btnBalance", "btnDeposit", "btnWithdraw", "btnTransfer"};
      Class<?>[] screens = {Balance.class, Deposit.class, Withdraw.class, Transfer.class};
      StartATM menu = new StartATM(data, 1);
      for(int i=0; i<screens.length; i++){
         // Each click replaces the menu, so menu is refreshed from the showing window at the end
         // of each pass.
         click((JButton) field(menu, buttons[i]));
         Window screen = showing();
         assertEquals(screens[i], screen.getClass());
         assertSame(data, field(screen, "data"));
         assertEquals(1, field(screen, "current"));
         // The test expects each screen's btnOk to close it and bring back a menu on the same list
         // and index.
         click((JButton) field(screen, "btnOk"));
         menu = (StartATM) showing();
         assertSame(data, menu.data);
         assertEquals(1, menu.current);
      }
   }

   @Test
   void balanceShownOnlyAfterRightPin() throws Exception {
      Balance screen = new Balance(data, 0);
      screen.txtpin.setText("1111");
      click(screen.btnInquire);
      // The balance field is filled only after a correct PIN and emptied again on a wrong one.
      assertEquals("100", screen.txtbalance.getText());
      screen.txtpin.setText("9999");
      click(screen.btnInquire);
      assertEquals("PIN is incorrect!", Messages.last());
      assertEquals("", screen.txtbalance.getText());
   }

   @Test
   void depositAddsAndRefusesBadInput() throws Exception {
      Deposit screen = new Deposit(data, 0);
      screen.txtpass.setText("1111");
      screen.txtdeposit.setText("50");
      click(screen.btnDeposit);
      // 100 + 50 = 150; the later refused deposits (10, abc, and a wrong PIN) must all leave 150.
      assertEquals(150, data.get(0).getBalance());
      screen.txtdeposit.setText("10");
      click(screen.btnDeposit);
      assertEquals("The Minimum value you can deposit is $20", Messages.last());
      screen.txtdeposit.setText("abc");
      click(screen.btnDeposit);
      assertEquals("Enter dollar amount to Deposit in whole number", Messages.last());
      screen.txtpass.setText("9999");
      screen.txtdeposit.setText("50");
      click(screen.btnDeposit);
      assertEquals("PIN is incorrect!", Messages.last());
      assertEquals(150, data.get(0).getBalance());
   }

   @Test
   void withdrawTakesAndRefusesBadInput() throws Exception {
      Withdraw screen = new Withdraw(data, 0);
      screen.txtpin.setText("1111");
      screen.txtwid.setText("40");
      click(screen.btnWithdraw);
      // 100 - 40 = 60, so the next request of 100 exceeds the balance and is refused.
      assertEquals(60, data.get(0).getBalance());
      screen.txtpin.setText("1111");
      screen.txtwid.setText("100");
      click(screen.btnWithdraw);
      assertEquals("Insufficient funds to withdraw $100", Messages.last());
      screen.txtwid.setText("");
      click(screen.btnWithdraw);
      assertEquals("Some Fields are empty", Messages.last());
      assertEquals(60, data.get(0).getBalance());
   }

   @Test
   void transferMovesFundsAndRefusesBadInput() throws Exception {
      Transfer screen = new Transfer(data, 0);
      // 101 is one more than ann's 100, and 10 is below the 20 minimum; none of these cases may
      // change a balance.
      String[][] refused = {{"30", "nobody", "Receiver Account User not found"},
            {"101", "ben", "Insufficient funds to transfer $101"},
            {"10", "ben", "The Minimum cash to transfer is $20"}};
      for(String[] input : refused){
         screen.txtpin.setText("1111");
         screen.txttnsf.setText(input[0]);
         screen.txtuser2.setText(input[1]);
         click(screen.btnTransfer);
         assertEquals(input[2], Messages.last());
      }
      assertEquals(100, data.get(0).getBalance());
      assertEquals(50, data.get(1).getBalance());
      // The PIN and the receiver ben are left over from the last refused case, so only the amount
      // changes: 100 - 30 = 70 for ann and 50 + 30 = 80 for ben.
      screen.txttnsf.setText("30");
      click(screen.btnTransfer);
      assertEquals(70, data.get(0).getBalance());
      assertEquals(80, data.get(1).getBalance());
      // The test expects the balance field to read 80, which equals ben's new balance.
      assertEquals("80", screen.txtbal.getText());
   }
}//end of ATMTest class
